/*
 * Jackson serializer that writes only an enum's getValue() result, so ClientOsType.IOS becomes the
 * JSON number 2 rather than an object or its name.
 */
package common.standard.enums.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import common.standard.enums.GenericEnum;

import java.io.IOException;

/**
 * Serialize - response 반환할 때
 */
public class GenericEnumValueJsonSerializer extends JsonSerializer<GenericEnum> {
    @Override
    public void serialize(GenericEnum value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeObject(value.getValue());
    }
}
