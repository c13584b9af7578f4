/*
 * Pulls a readable message out of a Throwable. For a WebClientResponseException, it parses the
 * remote response body as JSON and reads its top-level "message" field. getNestedMessage
 * dispatches on the exception type, and getRemoteExceptionMessage does the parsing with one shared
 * static ObjectMapper. Parse failures give null instead of an exception.
 */
package common.standard.exception;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.reactive.function.client.WebClientResponseException;

/**
 * <h1>WebClient 오류 처리 객체</h1>
 * <br>
 * WebClientResponseException 에 responseBody 에 담긴 message 를 추출하여 기록
 *
 */
public class WebClientExceptionUtils {

    private static final Logger log = LoggerFactory.getLogger(WebClientExceptionUtils.class);

    private WebClientExceptionUtils() {
        // Throwing here also stops reflective instantiation of the utility class.
        throw new IllegalStateException("Utility Class.");
    }

    private static final String MESSAGE_FIELD_NAME = "message";
    /**
     * A single mapper is shared across calls, since it is only used for reading and never
     * reconfigured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Throwable 객체의 에러 메세지 처리
     *
     * @param throwable Throwable
     * @return 메세지
     */
    public static String getNestedMessage(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        if (throwable instanceof WebClientResponseException) {
            return getRemoteExceptionMessage(((WebClientResponseException) throwable));
        }
        // Exceptions of any other type fall back to their own getMessage(), which may itself be
        // null.
        return throwable.getMessage();
    }

    /**
     * WebClientResponseException 의 메세지 처리
     *
     * @param exception WebClientResponseException
     * @return 메세지
     */
    public static String getRemoteExceptionMessage(WebClientResponseException exception) {
        // The body is always decoded as UTF-8, whatever charset the response declares.
        String responseMessage = exception.getResponseBodyAsString(StandardCharsets.UTF_8);

        try {
            JsonNode errorNode = MAPPER.readTree(responseMessage);
            // Guards against a null tree so the field lookup below cannot throw.
            if (null == errorNode) {
                return null;
            }

            // get returns null when the root has no "message" field or is not an object, for
            // example a JSON array.
            JsonNode messageNode = errorNode.get(MESSAGE_FIELD_NAME);
            if (null == messageNode) {
                return null;
            }

            // textValue() is null unless the field is a JSON string, so {"message": 42} yields
            // null.
            return messageNode.textValue();
        } catch (JsonProcessingException e) {
            // A body that is not JSON, such as HTML, is only logged at warn level, and the method
            // then returns null.
            log.warn(e.getMessage());
        }
        return null;
    }

}
