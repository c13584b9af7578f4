/*
 * Builds Jackson-based HTTP message converters whose ObjectMapper rejects numeric enum values,
 * matches enum names case-insensitively and registers a SimpleModule carrying
 * JsonBeanDeserializerModifier. getObjectFactory is the entry point; the private builders chain
 * mapper, media types and module into one converter, and every call to the factory builds fresh
 * instances.
 */
package common.standard.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectFactory;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.http.MediaType;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.stereotype.Component;

@Component
public class JsonConfigManager {
    private static final Logger log = LoggerFactory.getLogger(JsonConfigManager.class);

    public ObjectFactory<HttpMessageConverters> getObjectFactory() {
        // HttpMessageConverters places this converter ahead of Spring Boot's default converters,
        // so it handles JSON before the stock Jackson converter.
        return () -> new HttpMessageConverters(
                getMappingJackson2HttpMessageConverter()
        );
    }

    private MappingJackson2HttpMessageConverter getMappingJackson2HttpMessageConverter() {
        final MappingJackson2HttpMessageConverter mappingJackson2HttpMessageConverter = new MappingJackson2HttpMessageConverter(getObjectMapper());
        // Only application/json is advertised, so this converter does not claim other media types
        // such as application/xml.
        mappingJackson2HttpMessageConverter.setSupportedMediaTypes(getMediaTypes());
        return mappingJackson2HttpMessageConverter;
    }

    private ObjectMapper getObjectMapper() {
        // Features are set on the builder before build, while the module is registered on the
        // built mapper; registerModule returns that same mapper.
        return new Jackson2ObjectMapperBuilder()
                .featuresToEnable(
                        DeserializationFeature.FAIL_ON_NUMBERS_FOR_ENUMS // 숫자 데이터를 Enum 에 매핑시키지 않습니다
                )
                .featuresToEnable(
                        MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS // 대소문자 구분없이 매핑을 허용합니다.
                )
                .build()
                .registerModule( // 모듈 등록
                        getSimpleModule()
                )
                ;
    }

    private List<MediaType> getMediaTypes() {
        final List<MediaType> mediaTypes = new ArrayList<MediaType>();
        mediaTypes.add(MediaType.valueOf("application/json"));
        return mediaTypes;
    }

    private SimpleModule getSimpleModule() {
        return new SimpleModule()
                .setDeserializerModifier(new JsonBeanDeserializerModifier())
                ;
    }
}
