/*
 * Calls CommonExceptionResolver directly with mock servlet objects to check the standard error
 * body, and calls WebClientExceptionUtils with WebClient errors built from raw bodies to check how
 * the remote message is found. Each test builds its own response or exception, while the resolver
 * and request are fields shared by the tests.
 */
package common.standard.exception;

import static org.assertj.core.api.Assertions.assertThat;

import common.standard.exception.business.BusinessErrorCodeExceptionStrictMessage;
import common.standard.util.CommonJsonUtils;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.reactive.function.client.WebClientResponseException;
import org.springframework.web.server.ResponseStatusException;

/** The JSON error writer and the remote error message. */
class ErrorMessageTest {

    private final CommonExceptionResolver resolver = new CommonExceptionResolver();
    /**
     * Its path, /members/7, is what the error body's path field is expected to hold.
     */
    private final MockHttpServletRequest request = new MockHttpServletRequest("GET", "/members/7");

    @Test
    void writesBusinessExceptionAsStandardErrorMessageJson() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // The resolver writes the status, the JSON content type and the body straight into the
        // response.
        resolver.writeJsonErrorMessage(request, response, BusinessErrorCodeExceptionStrictMessage.notFound("member 7 not found"));

        assertThat(response.getStatus()).isEqualTo(404);
        assertThat(response.getContentType()).isEqualTo("application/json;charset=UTF-8");
        // Parsing the body back into StandardErrorMessage checks that the JSON maps onto the
        // library's own type.
        StandardErrorMessage body = CommonJsonUtils.toObject(response.getContentAsString(), StandardErrorMessage.class);
        assertThat(body).extracting("status", "error", "message", "path", "code")
                .containsExactly(404, "Not Found", "member 7 not found", "/members/7", "AMxALERT");
    }

    @Test
    void statusComesFromResponseStatusExceptionElse500() {
        // A ResponseStatusException supplies the status and the reason, and code stays null since
        // it carries no business code.
        assertThat(resolver.makeStandardErrorMessage(request, new ResponseStatusException(HttpStatus.CONFLICT, "busy")))
                .extracting("status", "error", "message", "code").containsExactly(409, "Conflict", "busy", null);
        // Any other exception becomes 500 with its own message.
        assertThat(resolver.makeStandardErrorMessage(request, new IllegalStateException("boom")))
                .extracting("status", "error", "message", "code").containsExactly(500, "Internal Server Error", "boom", null);
    }

    /**
     * Builds a 500 WebClientResponseException whose body is the given text in UTF-8.
     */
    private static WebClientResponseException remoteError(String body) {
        return WebClientResponseException.create(500, "Internal Server Error", new HttpHeaders(),
                body.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    @Test
    void nestedMessageReadsTheRemoteMessageField() {
        // The nested message is the message field of the remote JSON body.
        assertThat(WebClientExceptionUtils.getNestedMessage(remoteError("{\"message\":\"remote down\"}"))).isEqualTo("remote down");
    }

    @Test
    void nestedMessageWithoutRemoteMessage() {
        // A non-JSON body, JSON without message, and an empty body all give null rather than an
        // error.
        assertThat(WebClientExceptionUtils.getRemoteExceptionMessage(remoteError("<html>oops</html>"))).isNull();
        assertThat(WebClientExceptionUtils.getRemoteExceptionMessage(remoteError("{\"error\":\"x\"}"))).isNull();
        assertThat(WebClientExceptionUtils.getRemoteExceptionMessage(remoteError(""))).isNull();
        // An exception that is not a WebClient error gives its own message, and null gives null.
        assertThat(WebClientExceptionUtils.getNestedMessage(new IllegalStateException("local"))).isEqualTo("local");
        assertThat(WebClientExceptionUtils.getNestedMessage(null)).isNull();
    }
}
