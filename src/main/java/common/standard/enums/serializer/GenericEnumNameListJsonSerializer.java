/*
 * Jackson serializer for a list of GenericEnum values: it writes a JSON array and hands each
 * element, in list order, to one GenericEnumNameJsonSerializer created per call, so an empty list
 * yields [].
 */
package common.standard.enums.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import common.standard.enums.GenericEnum;

import java.io.IOException;
import java.util.List;

public class GenericEnumNameListJsonSerializer extends JsonSerializer<List<GenericEnum>> {
    @Override
    public void serialize(List<GenericEnum> list, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeStartArray();
        GenericEnumNameJsonSerializer elementSerializer = new GenericEnumNameJsonSerializer();
        for (GenericEnum value : list) {
            elementSerializer.serialize(value, gen, serializers);
        }
        gen.writeEndArray();
    }
}
