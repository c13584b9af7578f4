/*
 * Contextual Jackson deserializer that turns a JSON object such as {"value":2} back into a
 * GenericEnum of the property's declared type. createContextual must run first to supply that
 * type. deserialize then passes the raw class and the "value" member, as a string, to
 * GenericEnumFieldsResolver.toEnumType.
 */
package common.standard.enums.serializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;

import common.standard.enums.GenericEnum;
import common.standard.enums.GenericEnumFieldsResolver;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericEnumJsonDeserializer extends JsonDeserializer<GenericEnum<?>> implements ContextualDeserializer {
    private static final Logger log = LoggerFactory.getLogger(GenericEnumJsonDeserializer.class);
    private JavaType valueType;
    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property) {
        this.valueType = property.getType();
        // A fresh instance per property keeps each property's target type separate.
        GenericEnumJsonDeserializer deserializer = new GenericEnumJsonDeserializer();
        deserializer.valueType = this.valueType;
        return deserializer;
    }

    @Override
    public GenericEnum<?> deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNode tree = context.readTree(parser);
        JsonNode valueNode = tree.get("value");
        // Text nodes use their raw text, so {"value":"2"} and {"value":2} both give "2"; toString
        // on a text node would keep the quotes.
        String value = valueNode.isTextual() ? valueNode.asText() : valueNode.toString();
        GenericEnum result = null;
        try {
            result = GenericEnumFieldsResolver.toEnumType(valueType.getRawClass(), value);
        } catch (Exception e) {
            log.warn(e.getMessage());
        }
        return result;
    }
}
