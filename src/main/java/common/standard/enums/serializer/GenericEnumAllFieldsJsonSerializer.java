/*
 * Jackson serializer that ignores which constant it is given and writes the whole enum table. The
 * output is a JSON object whose keys are the constant names declared in the value's class and
 * whose values are each constant's getValue(). For ClientOsType, any constant serializes as
 * {"NONE":0,"ANDROID":1,"IOS":2,"WINDOWS":3,"MACOS":4}.
 */
package common.standard.enums.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import common.standard.enums.GenericEnum;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericEnumAllFieldsJsonSerializer extends JsonSerializer<GenericEnum> {
    private static final Logger log = LoggerFactory.getLogger(GenericEnumAllFieldsJsonSerializer.class);

    @Override
    public void serialize(GenericEnum value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeStartObject();
        Field[] fields = value.getClass().getDeclaredFields();
        for (Field field : fields) {
            // The exact modifier match skips ordinary members such as ClientOsType's value and
            // description fields, which are neither public nor static.
            if (isEnumField(field)) {
                try {
                    writeFieldElement(gen, field);
                } catch (IllegalAccessException e) {
                    log.warn(e.getMessage());
                }
            }
        }
        gen.writeEndObject();
    }

    private void writeFieldElement(JsonGenerator gen, Field field) throws IOException, IllegalAccessException {
        gen.writeFieldName(field.getName());
        // Enum constants are static, so the field is read with a null instance.
        GenericEnum fieldValue = (GenericEnum) field.get(null);
        gen.writeObject(fieldValue.getValue());
    }

    // enum constants carry exactly public static final plus the ENUM flag (0x4000)
    private boolean isEnumField(Field field) {
        return field.getModifiers() == (Modifier.PUBLIC + Modifier.STATIC + Modifier.FINAL + 0x4000);
    }
}
