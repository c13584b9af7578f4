/*
 * Gives Jackson a replacement enum deserializer that resolves constants by name. It reads the
 * current JSON value as a tree. When that tree has a "key" field, the field's value names the
 * constant; otherwise the value read from the parser is used. If case-insensitive enums are
 * enabled, the name is first matched against the enum's constants, and Enum.valueOf then resolves
 * it.
 */
package common.standard.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;

import java.io.IOException;
import java.util.Arrays;

public class JsonBeanDeserializerModifier extends BeanDeserializerModifier {
    @Override
    public JsonDeserializer<Enum<?>> modifyEnumDeserializer(DeserializationConfig config, final JavaType type, BeanDescription beanDesc, final JsonDeserializer<?> deserializer) {
        // The passed-in deserializer is not used, and the captured type supplies the enum class.
        return new JsonDeserializer<Enum<?>>() {
            @Override
            public Enum<?> deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
                final Class<?> rawClass = type.getRawClass();
                final JsonNode tree = context.readTree(jsonParser);
                final JsonNode candidate = tree.get("key");
                String value;
                if (null == candidate) { // 기본 방식: Json Data 를 Plain text 혹은 라벨링 된 custom text 로 적용시키는 경우입니다.
                    final JsonNode enumText = context.readTree(jsonParser);
                    value = enumText.isTextual() ? enumText.asText() : enumText.toString();
                } else { // Custom 방식: 기본 방식의 json 과 동일한 방식으로, key 값을 읽은 후 해당 key 값으로 Enum#valueOf() 를 적용합니다.
                    // For example, {"key":"RED","label":"Red"} gives "RED", and a non-text key
                    // such as 3 gives "3" through toString.
                    value = candidate.isTextual() ? candidate.asText() : candidate.toString();
                }
                if (context.isEnabled(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS)) { // 대소문자 구분없이 상수 이름을 찾습니다.
                    // The first constant whose name matches ignoring case wins, so "red" becomes
                    // "RED". With no match the value is kept, and valueOf throws
                    // IllegalArgumentException.
                    value = Arrays.stream(rawClass.getEnumConstants()).map(x -> ((Enum<?>) x).name()).filter(value::equalsIgnoreCase).findFirst().orElse(value);
                }
                return Enum.valueOf((Class) rawClass, value);
            }
        };
    }
}
