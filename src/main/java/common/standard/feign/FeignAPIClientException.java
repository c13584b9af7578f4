/*
 * Turns a Feign response into a Spring ResponseStatusException carrying the same HTTP status,
 * keeping the response and a StandardErrorMessage so handlers can read both.
 */
package common.standard.feign;

import common.standard.exception.StandardErrorMessage;

import feign.Response;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class FeignAPIClientException extends ResponseStatusException {
    private final Response response;
    private final StandardErrorMessage errorMessage;

    public FeignAPIClientException(Response response) {
        // A status with no HttpStatus constant makes valueOf throw IllegalArgumentException; 404,
        // for example, maps to NOT_FOUND.
        super(HttpStatus.valueOf(response.status()));
        this.response = response;
        this.errorMessage = StandardErrorMessage.NONE;
    }

    public FeignAPIClientException(Response response, StandardErrorMessage errorMessage) {
        // Unlike the other constructor, the reason text is set from the error message.
        super(HttpStatus.valueOf(response.status()), errorMessage.getMessage());
        this.response = response;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return String.format("FeignAPIClientException{ response=%s, errorMessage=%s }", this.response.toString(), this.errorMessage);
    }

    public Response getResponse() {
        return response;
    }

    public StandardErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
