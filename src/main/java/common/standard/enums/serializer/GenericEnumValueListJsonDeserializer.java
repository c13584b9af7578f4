/*
 * Contextual Jackson deserializer for a List of GenericEnum. createContextual records the list's
 * element type, and deserialize walks a JSON array, converting each element into that type through
 * GenericEnumFieldsResolver.toEnumType. Elements that fail are dropped, so the result can be
 * shorter than the input.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericEnumValueListJsonDeserializer extends JsonDeserializer<List<GenericEnum<?>>> implements ContextualDeserializer {
    private static final Logger log = LoggerFactory.getLogger(GenericEnumValueListJsonDeserializer.class);
    private JavaType valueType;
    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property) {
        JavaType javaType = property.getType();
        GenericEnumValueListJsonDeserializer deserializer = new GenericEnumValueListJsonDeserializer();
        // containedType(0) is the list's type parameter, for example ClientOsType for a
        // List<ClientOsType> property; without it the raw class would be List.
        deserializer.valueType = javaType.containedType(0);
        return deserializer;
    }

    @Override
    public List<GenericEnum<?>> deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
        ArrayList<GenericEnum<?>> result = new ArrayList<>();
        JsonNode node = context.readTree(jsonParser);
        Iterator<JsonNode> elements = node.elements();
        while (elements.hasNext()) {
            JsonNode valueNode = elements.next();
            // Raw text for strings and JSON text for everything else makes ["2", 2] give "2"
            // twice.
            String value = valueNode.isTextual() ? valueNode.asText() : valueNode.toString();
            try {
                result.add(GenericEnumFieldsResolver.toEnumType(valueType.getRawClass(), value));
            } catch (Exception e) {
                // A failure skips only this element and the loop continues; an empty array gives
                // an empty list.
                log.warn(e.getMessage());
            }
        }
        return result;
    }
}
