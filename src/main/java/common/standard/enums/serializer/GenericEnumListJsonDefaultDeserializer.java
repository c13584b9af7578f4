/*
 * Turns a JSON array into a list of GenericEnum constants of the list's element type. Each element
 * may be an object with a value field or a plain constant name. createContextual records the
 * List's element type, and deserialize applies the same two-way lookup as
 * GenericEnumJsonDefaultDeserializer to every element. Elements that do not resolve are skipped
 * without logging.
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

public class GenericEnumListJsonDefaultDeserializer extends JsonDeserializer<List<GenericEnum<?>>> implements ContextualDeserializer {
    private JavaType valueType;
    @Override
    public JsonDeserializer<?> createContextual(DeserializationContext context, BeanProperty property) {
        JavaType javaType = property.getType();
        GenericEnumListJsonDefaultDeserializer deserializer = new GenericEnumListJsonDefaultDeserializer();
        deserializer.valueType = javaType.containedType(0);
        return deserializer;
    }

    @Override
    public List<GenericEnum<?>> deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
        ArrayList<GenericEnum<?>> result = new ArrayList<>();
        JsonNode node = context.readTree(jsonParser);
        Iterator<JsonNode> elements = node.elements();
        while (elements.hasNext()) {
            JsonNode tree = elements.next();
            String text = tree.asText();
            // Object elements have an empty asText, so {"value":1} takes this branch while "BLUE"
            // takes the name lookup below.
            if(text.equals("") && tree.has("value")) {
                JsonNode valueNode = tree.get("value");
                // Text values are used unquoted; other nodes keep their JSON form, so 1 becomes
                // "1".
                String value = valueNode.isTextual() ? valueNode.asText() : valueNode.toString();
                try {
                    result.add(GenericEnumFieldsResolver.toEnumType(valueType.getRawClass(), value));
                } catch (Exception ignored){}
            }
            else {
                try {
                    String key = text;
                    // A name that matches no constant makes get() throw, and the catch drops that
                    // element.
                    result.add(GenericEnumFieldsResolver.getEnumFields(valueType.getRawClass(), key.getClass()).entrySet().stream()
                            .filter(x -> x.getKey().name().equals(key))
                            .findFirst()
                            .get()
                            .getKey());
                } catch (Exception ignored) {}
            }
        }
        return result;
    }
}
