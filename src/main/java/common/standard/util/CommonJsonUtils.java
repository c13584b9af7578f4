/*
 * Wraps one shared Jackson ObjectMapper to convert objects to and from JSON text, logging failures
 * at warn level instead of throwing them. Serialization yields an empty string on failure, and
 * each deserialization overload yields null, so callers must check the result. The toJavaType
 * helpers build JavaType values for the JavaType overload of toObject.
 */
package common.standard.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Description	 : Object Mapper 및 Type Reference 기능을 이용 JSON 처리 메소드 모음
 * </pre>
 *
 */
public class CommonJsonUtils {

    /**
     * Private, so nothing outside the class can create an instance; the warning only fires if code
     * inside the class calls it.
     */
    private CommonJsonUtils() {
        log.warn("Don't create a utility object.");
    }

    private static final Logger log = LoggerFactory.getLogger(CommonJsonUtils.class);

    private static final String ERROR_LOG_MSG_OBJECT_TO_JSON = "JSON 문자열로 변환하는 중 오류가 발생하였습니다.";
    private static final String ERROR_LOG_MSG_JSON_TO_OBJECT = "JSON 문자열을 객체로 변환하는 중 오류가 발생하였습니다.";

    /**
     * application/json 형태로 객체와 문자열 변환을 수행하는 ObjectMapper 객체
     */
    public static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJsonString(final Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            log.warn(ERROR_LOG_MSG_OBJECT_TO_JSON, e);
        }

        // Reached only after a JsonProcessingException, so an empty string signals a failed
        // serialization, not an empty object.
        return "";
    }

    public static <T> T toObject(String json, TypeReference<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            log.warn(ERROR_LOG_MSG_JSON_TO_OBJECT, e);
        }

        // Null is ambiguous here: Jackson also returns null when the JSON text is the literal
        // null.
        return null;
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        try {
            return MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            log.warn(ERROR_LOG_MSG_JSON_TO_OBJECT, e);
        }

        return null;
    }

    public static <T> T toObject(String json, JavaType type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            log.warn(ERROR_LOG_MSG_JSON_TO_OBJECT, e);
        }

        return null;
    }

    public static <T> JavaType toJavaType(Class<T> clazz) {
        return MAPPER.constructType(clazz);
    }

    public static <T> JavaType toJavaType(TypeReference<T> typeReference) {
        return MAPPER.constructType(typeReference);
    }
}
