/*
 * Builds separate Jackson ObjectMapper instances, each with a SimpleModule that binds one
 * serializer to GenericEnum, so callers pick how GenericEnum values are written by picking the
 * factory method. The three methods repeat the same steps and differ only in the serializer class
 * they register. Each call returns a new mapper, so no state is shared between callers.
 */
package common.standard.enums.serializer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import common.standard.enums.GenericEnum;

/**
 * <h1>ObjectMapper 처리 Factory</h1>
 * <br>
 * Enum Converter 처리
 *
 */
public class SerializeObjectMapperFactory {

    /**
     * The private constructor leaves the static factory methods as the only entry points.
     */
    private SerializeObjectMapperFactory() { }

    // <===================== GenericEnumAllFieldsJsonSerializer =====================>

    public static ObjectMapper createGenericEnumAllFieldsJsonSerializerMapper() {
        ObjectMapper result = new ObjectMapper();
        SimpleModule module = new SimpleModule();
        // The serializer is keyed on GenericEnum.class, and Jackson matches it against
        // implementing types too, so every GenericEnum value this mapper writes goes through it.
        module.addSerializer(GenericEnum.class, new GenericEnumAllFieldsJsonSerializer());
        // The module has to be registered before the mapper is used, and it affects only this
        // mapper instance.
        result.registerModule(module);
        return result;
    }

    // <===================== GenericEnumJsonSerializer =====================>

    public static ObjectMapper createGenericEnumJsonSerializerMapper() {
        ObjectMapper result = new ObjectMapper();
        SimpleModule module = new SimpleModule();
        module.addSerializer(GenericEnum.class, new GenericEnumJsonSerializer());
        result.registerModule(module);
        return result;
    }

    // <===================== GenericEnumValueJsonSerializer =====================>

    public static ObjectMapper createGenericEnumValueJsonSerializerMapper() {
        ObjectMapper result = new ObjectMapper();
        SimpleModule module = new SimpleModule();
        module.addSerializer(GenericEnum.class, new GenericEnumValueJsonSerializer());
        result.registerModule(module);
        return result;
    }

}
