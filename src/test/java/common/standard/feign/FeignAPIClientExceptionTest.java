/*
 * Builds a Feign 404 Response by hand and checks that FeignAPIClientException maps the numeric
 * status to HttpStatus.NOT_FOUND. With a decoded StandardErrorMessage, the reason comes from its
 * message field. Built from the response alone, it falls back to the shared
 * StandardErrorMessage.NONE.
 */
package common.standard.feign;

import static org.assertj.core.api.Assertions.assertThat;

import common.standard.exception.StandardErrorMessage;
import common.standard.util.CommonJsonUtils;

import feign.Request;
import feign.Response;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

class FeignAPIClientExceptionTest {

    @Test
    void carriesResponseStatusAndErrorMessage() {
        // The Feign builder needs a Request attached; a GET with no headers and no body is enough
        // here.
        Response response = Response.builder().status(404).reason("Not Found").headers(Map.of())
                .request(Request.create(Request.HttpMethod.GET, "/members/7", Map.of(), null, StandardCharsets.UTF_8, null))
                .build();
        // The body is parsed with CommonJsonUtils so its message field becomes the exception's
        // reason.
        StandardErrorMessage errorMessage = CommonJsonUtils.toObject("{\"status\":404,\"message\":\"member 7 not found\"}",
                StandardErrorMessage.class);

        FeignAPIClientException withMessage = new FeignAPIClientException(response, errorMessage);
        assertThat(withMessage.getStatus()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(withMessage.getReason()).isEqualTo("member 7 not found");
        // isSameAs checks identity, so the exception must keep the very object it was given.
        assertThat(withMessage.getErrorMessage()).isSameAs(errorMessage);

        FeignAPIClientException withoutMessage = new FeignAPIClientException(response);
        assertThat(withoutMessage.getStatus()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(withoutMessage.getErrorMessage()).isSameAs(StandardErrorMessage.NONE);
    }
}
