/*
 * Turns a JSON value into a GenericEnum constant of the property's declared type. It accepts
 * either an object with a value field or a plain constant name. createContextual captures the
 * property type into a fresh instance, and deserialize resolves the constant through
 * GenericEnumFieldsResolver with that type. Input that does not resolve yields null instead of an
 * error.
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

public class GenericEnumJsonDefaultDeserializer extends JsonDeserializer<GenericEnum<?>> implements ContextualDeserializer {
    private JavaType valueType;
    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property) {
        this.valueType = property.getType();
        // Each property gets its own instance carrying the declared type that deserialize needs.
        GenericEnumJsonDefaultDeserializer deserializer = new GenericEnumJsonDefaultDeserializer();
        deserializer.valueType = this.valueType;
        return deserializer;
    }

    @Override
    public GenericEnum<?> deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        JsonNode tree = context.readTree(parser);
        String text = tree.asText();
        GenericEnum result = null;
        // An object node's asText is empty, so {"value":1} takes this branch while the string
        // "RED" goes to the name lookup.
        if(text.equals("") && tree.has("value")) {
            JsonNode valueNode = tree.get("value");
            // Text is used unquoted; a number keeps its JSON text, so 3 becomes "3".
            String value = valueNode.isTextual() ? valueNode.asText() : valueNode.toString();
            try {
                result = GenericEnumFieldsResolver.toEnumType(valueType.getRawClass(), value);
            } catch (Exception ignored) { }
        }
        else {
            try {
                String key = text;
                // Compares the text with each constant's name(); no match makes get() throw, and
                // the catch leaves null.
                result = GenericEnumFieldsResolver.getEnumFields(valueType.getRawClass(), key.getClass()).entrySet().stream()
                        .filter(x -> x.getKey().name().equals(key))
                        .findFirst()
                        .get()
                        .getKey();
            } catch (Exception ignored) {}
        }
        return result;
    }
}
