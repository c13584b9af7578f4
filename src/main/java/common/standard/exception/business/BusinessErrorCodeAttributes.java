/*
 * A Spring Boot error-attributes bean that starts from the default map and adjusts it when the
 * request's error is a BusinessErrorCodeException. In that case it overwrites status and error
 * from the exception's HTTP status, replaces or removes message according to the reason, and adds
 * code when one exists. getErrorAttributes finds the error, and present builds the consumer that
 * edits the same map in place.
 */
package common.standard.exception.business;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.error.ErrorAttributeOptions;
import org.springframework.boot.web.servlet.error.DefaultErrorAttributes;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.WebRequest;

/**
 * <h1>ErrorAttributes 처리용 정의 객체</h1>
 * <br>
 * 업무예외유형에 따른 ErrorAttributes 를 정의한다.
 *
 */

@Component
public class BusinessErrorCodeAttributes extends DefaultErrorAttributes {

    private static final Logger log = LoggerFactory.getLogger(BusinessErrorCodeAttributes.class);

    /**
     * This key is private, while the message key is public for use elsewhere.
     */
    private static final String ERROR_ATTRIBUTE_KEY_CODE = "code";
    public static final String ERROR_ATTRIBUTE_KEY_MESSAGE = "message";

    @Override
    public Map<String, Object> getErrorAttributes(WebRequest request, ErrorAttributeOptions options) {
        // The default map is built first, so entries the options produce stay unless the business
        // handling below overwrites or removes them.
        Map<String, Object> errorAttributes = super.getErrorAttributes(request, options);

        log.debug("#### [BusinessErrorCodeAttributes]");

        // getError can be null when no exception was recorded, and other exception types leave the
        // default map unchanged.
        Optional.ofNullable(super.getError(request))
                .filter(e -> e instanceof BusinessErrorCodeException)
                .map(e -> (BusinessErrorCodeException)e)
                .ifPresent(c -> this.present(errorAttributes).accept(c));

        log.debug("#### [RESULT] errorAttributes : \n{} ", errorAttributes);
        return errorAttributes;
    }

    /**
     * The consumer closes over the map, so its edits land in the map that getErrorAttributes
     * returns.
     */
    private Consumer<BusinessErrorCodeException> present(Map<String, Object> errorAttributes) {
        return c -> {
            log.debug("#### BusinessErrorCodeException : \n - message : {}\n - reason : {}\n - status : {}\n - code : {}", c.getMessage(), c.getReason(), c.getStatus(), c.getErrorCode());

            // For example, a NOT_FOUND status writes 404 here and "Not Found" as the error text.
            errorAttributes.put("status", c.getStatus().value());
            errorAttributes.put("error", c.getStatus().getReasonPhrase());
            // The first callback stores the reason as the message, and the second deletes the
            // message key so the default message does not remain.
            c.ifReason(r -> errorAttributes.put(ERROR_ATTRIBUTE_KEY_MESSAGE, r),
                    r -> errorAttributes.remove(ERROR_ATTRIBUTE_KEY_MESSAGE));
            // Without an error code, the code key is left out entirely rather than set to null.
            if (c.hasErrorCode()) {
                errorAttributes.put(BusinessErrorCodeAttributes.ERROR_ATTRIBUTE_KEY_CODE, c.getErrorCode());
            }
        };
    }

}
