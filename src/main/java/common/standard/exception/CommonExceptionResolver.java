/*
 * Turns a thrown error into a JSON error body written directly to the servlet response.
 * writeJsonErrorMessage builds the body through makeStandardErrorMessage, copies its status onto
 * the response, then serializes it. By default the body carries status 500 and the exception's own
 * message. A ResponseStatusException overrides the status, the error phrase and the message, and a
 * BusinessErrorCodeException also supplies a code.
 */
package common.standard.exception;

import common.standard.constant.CommonContentType;
import common.standard.exception.business.BusinessErrorCodeException;
import common.standard.util.CommonJsonUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

/**
 * <h1>CommonExceptionResolver Helper 객체</h1>
 * <br>
 * Error 발생시 응답 처리
 *
 */
@Component
public class CommonExceptionResolver {

    /**
     * Response 에 StandardErrorMessage 를 변환하여 전달
     *
     * @param request 요청
     * @param response 응답
     * @param ex 에러
     * @throws IOException 입출력 예외
     */
    public void writeJsonErrorMessage(HttpServletRequest request, HttpServletResponse response, Throwable ex) throws IOException {
        StandardErrorMessage errorMessage = makeStandardErrorMessage(request, ex);
        // Status and content type are set before the writer is used, since headers cannot change
        // once the body is committed.
        response.setStatus(errorMessage.getStatus());
        response.setContentType(CommonContentType.APPLICATION_JSON_UTF8);
        response.getWriter().write(CommonJsonUtils.toJsonString(errorMessage));
    }

    /**
     * Response 전달되는 StandardErrorMessage 객체로 변환
     *
     * @param request 요청
     * @param ex 에러
     */
    public StandardErrorMessage makeStandardErrorMessage(HttpServletRequest request, Throwable ex) {
        long timestamp = System.currentTimeMillis();
        // Fallback for any other exception, e.g. a NullPointerException yields 500 with "Internal
        // Server Error".
        int status = HttpStatus.INTERNAL_SERVER_ERROR.value();
        String error = HttpStatus.INTERNAL_SERVER_ERROR.getReasonPhrase();
        String message = ex.getMessage();
        String path = request.getRequestURI();
        // Stays null unless the exception carries a business error code.
        String code = null;

        if (ex instanceof ResponseStatusException) {
            ResponseStatusException responseStatusException = (ResponseStatusException) ex;
            status = responseStatusException.getStatus().value();
            error = responseStatusException.getStatus().getReasonPhrase();
            // The exception's reason replaces ex.getMessage() and may be null.
            message = responseStatusException.getReason();

            // 비지니스 코드 예외 처리.
            if (ex instanceof BusinessErrorCodeException) {
                // Only reached for exceptions that are also ResponseStatusException, so the status
                // comes from the outer branch and only the code is added here.
                BusinessErrorCodeException businessErrorCodeException = (BusinessErrorCodeException) ex;
                code = businessErrorCodeException.getErrorCode();
            }
        }

        return StandardErrorMessage.builder()
                .timestamp(timestamp)
                .status(status)
                .error(error)
                .message(message)
                .path(path)
                .code(code)
                .build();
    }

}
