package common.standard.exception.business;

/**
 * <h1>업무예외유형 보안 처리용 Helper 객체</h1>
 * <br>
 * HttpStatus 별 업무예외유형을 생성
 *
 */
public final class BusinessErrorCodeExceptionStrictMessage {

    /**
     * HttpStatus.OK 예외 처리
     *
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException ok() {
        return BusinessErrorCodeException.OK.httpStatus(DefaultBusinessErrorCode.ofEmpty());
    }

    /**
     * HttpStatus.OK 예외 처리
     *
     * @param message 메세지
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException ok(String message) {
        return BusinessErrorCodeException.OK.httpStatus(DefaultBusinessErrorCode.ofEmptyCode(message));
    }

    /**
     * HttpStatus.MOVED_PERMANENTLY 예외 처리
     *
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException movedPermanently() {
        return BusinessErrorCodeException.MOVED_PERMANENTLY.httpStatus(DefaultBusinessErrorCode.ofEmpty());
    }

    /**
     * HttpStatus.MOVED_PERMANENTLY 예외 처리
     *
     * @param message 메세지
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException movedPermanently(String message) {
        return BusinessErrorCodeException.MOVED_PERMANENTLY.httpStatus(DefaultBusinessErrorCode.ofEmptyCode(message));
    }

    /**
     * HttpStatus.FOUND 예외 처리
     *
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException found() {
        return BusinessErrorCodeException.FOUND.httpStatus(DefaultBusinessErrorCode.ofEmpty());
    }

    /**
     * HttpStatus.FOUND 예외 처리
     *
     * @param message 메세지
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException found(String message) {
        return BusinessErrorCodeException.FOUND.httpStatus(DefaultBusinessErrorCode.ofEmptyCode(message));
    }

    /**
     * HttpStatus.BAD_REQUEST 예외 처리
     *
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException badRequest() {
        return BusinessErrorCodeException.BAD_REQUEST.httpStatus(DefaultBusinessErrorCode.ofEmpty());
    }

    /**
     * HttpStatus.BAD_REQUEST 예외 처리
     *
     * @param message 메세지
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException badRequest(String message) {
        return BusinessErrorCodeException.BAD_REQUEST.httpStatus(DefaultBusinessErrorCode.ofEmptyCode(message));
    }

    /**
     * HttpStatus.UNAUTHORIZED 예외 처리
     *
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException unauthorized() {
        return BusinessErrorCodeException.UNAUTHORIZED.httpStatus(DefaultBusinessErrorCode.ofEmpty());
    }

    /**
     * HttpStatus.UNAUTHORIZED 예외 처리
     *
     * @param message 메세지
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException unauthorized(String message) {
        return BusinessErrorCodeException.UNAUTHORIZED.httpStatus(DefaultBusinessErrorCode.ofEmptyCode(message));
    }

    /**
     * HttpStatus.NOT_FOUND 예외 처리
     *
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException notFound() {
        return BusinessErrorCodeException.NOT_FOUND.httpStatus(DefaultBusinessErrorCode.ofAlertCode("요청받은 리소스를 찾을 수 없다는 것을 의미합니다."));
    }

    /**
     * HttpStatus.NOT_FOUND 예외 처리
     *
     * @param message 메세지
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException notFound(String message) {
        return BusinessErrorCodeException.NOT_FOUND.httpStatus(DefaultBusinessErrorCode.ofAlertCode(message));
    }

    /**
     * HttpStatus.INTERNAL_SERVER_ERROR 예외 처리
     *
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException internalServerError() {
        return BusinessErrorCodeException.INTERNAL_SERVER_ERROR.httpStatus(DefaultBusinessErrorCode.ofEmpty());
    }

    /**
     * HttpStatus.INTERNAL_SERVER_ERROR 예외 처리
     *
     * @param message 메세지
     * @return 업무예외유형
     */
    public static BusinessErrorCodeException internalServerError(String message) {
        return BusinessErrorCodeException.INTERNAL_SERVER_ERROR.httpStatus(DefaultBusinessErrorCode.ofEmptyCode(message));
    }

}
