/*
 * Checks that each static factory of BusinessErrorCodeExceptionStrictMessage yields the expected
 * status, reason and error code, and that hasErrorCode agrees with whether that code is non-empty.
 * A second test checks that ifReason picks its present or absent callback from the reason text.
 */
package common.standard.exception.business;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

class BusinessErrorCodeExceptionTest {

    /**
     * Shared assertion for every factory case; hasErrorCode is expected true exactly when the
     * expected code is non-empty, so passing "" asserts that no code is carried. The code argument
     * must not be null, since isEmpty is called on it.
     */
    private void assertException(BusinessErrorCodeException exception, HttpStatus status, String reason, String code) {
        assertThat(exception.getStatus()).isEqualTo(status);
        assertThat(exception.getReason()).isEqualTo(reason);
        assertThat(exception.getErrorCode()).isEqualTo(code);
        assertThat(exception.hasErrorCode()).isEqualTo(!code.isEmpty());
    }

    @Test
    void eachFactoryGivesItsStatusReasonAndCode() {
        assertException(BusinessErrorCodeExceptionStrictMessage.ok(), HttpStatus.OK, "", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.ok("why"), HttpStatus.OK, "why", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.movedPermanently(), HttpStatus.MOVED_PERMANENTLY, "", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.movedPermanently("why"), HttpStatus.MOVED_PERMANENTLY, "why", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.found(), HttpStatus.FOUND, "", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.found("why"), HttpStatus.FOUND, "why", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.badRequest(), HttpStatus.BAD_REQUEST, "", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.badRequest("why"), HttpStatus.BAD_REQUEST, "why", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.unauthorized(), HttpStatus.UNAUTHORIZED, "", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.unauthorized("why"), HttpStatus.UNAUTHORIZED, "why", "");
        // notFound is the only factory here with a built-in default reason and error code; its
        // one-argument form below replaces the reason but keeps the same code.
        assertException(BusinessErrorCodeExceptionStrictMessage.notFound(), HttpStatus.NOT_FOUND,
                "요청받은 리소스를 찾을 수 없다는 것을 의미합니다.", "AMxALERT");
        assertException(BusinessErrorCodeExceptionStrictMessage.notFound("why"), HttpStatus.NOT_FOUND, "why", "AMxALERT");
        assertException(BusinessErrorCodeExceptionStrictMessage.internalServerError(), HttpStatus.INTERNAL_SERVER_ERROR, "", "");
        assertException(BusinessErrorCodeExceptionStrictMessage.internalServerError("why"), HttpStatus.INTERNAL_SERVER_ERROR, "why", "");
    }

    @Test
    void ifReasonRunsTheAbsentBranchForAnEmptyOrNullReason() {
        // The StringBuilder records which callback ran, and in what order, across all three loop
        // passes.
        StringBuilder calls = new StringBuilder();
        // Three inputs cover a real reason, an empty string and null; the expected
        // "present:why;absent;absent;" shows empty and null take the same absent branch, and only
        // the present branch receives the reason itself.
        for (String message : new String[]{"why", "", null}) {
            BusinessErrorCodeExceptionStrictMessage.badRequest(message).ifReason(r -> calls.append("present:").append(r).append(';'),
                    r -> calls.append("absent;"));
        }
        assertThat(calls).hasToString("present:why;absent;absent;");
    }
}
