/*
 * Writes a GenericEnum constant as a JSON object instead of a bare string. The constant name goes
 * under "key", its value under "value" and its description under "description".
 */
package common.standard.enums.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import common.standard.enums.GenericEnum;

import java.io.IOException;

/**
 * Serialize - 상수 전체를 {"key", "value", "description"} 으로 반환할 때
 */
public class GenericEnumJsonSerializer extends JsonSerializer<GenericEnum> {
    @Override
    public void serialize(GenericEnum value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeStartObject();
        gen.writeStringField("key", value.name());
        // writeObjectField lets a value of any type T use its own serializer, so a numeric value
        // stays a JSON number.
        gen.writeObjectField("value", value.getValue());
        gen.writeStringField("description", value.getDescription());
        gen.writeEndObject();
    }
}
