package common.standard.exception.business;

import common.standard.exception.StandardErrorMessage;

import lombok.Getter;

/**
 * <h1>업무예외유형 기본 처리 객체</h1>
 * <br>
 * 업무예외유형에 대한 기본 처리 객체
 *
 */
@Getter
public final class DefaultBusinessErrorCode implements BusinessErrorCode {

    public static final DefaultBusinessErrorCode empty = new DefaultBusinessErrorCode("", "");

    private final String errorCode;
    private final String message;

    /**
     * BusinessErrorCode 생성
     *
     * @param errorCode 에러코드
     * @param message 메세지
     */
    DefaultBusinessErrorCode(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * StandardErrorMessage 를 BusinessErrorCode 로 생성
     *
     * @param standardErrorMessage standardErrorMessage 객체
     */
    DefaultBusinessErrorCode(StandardErrorMessage standardErrorMessage) {
        this(standardErrorMessage.getCode(), standardErrorMessage.getMessage());
    }

    /**
     * StandardErrorMessage 객체로 DefaultBusinessErrorCode 를 생성
     *
     * @param standardErrorMessage standardErrorMessage 객체
     * @return DefaultBusinessErrorCode
     */
    public static DefaultBusinessErrorCode forStandardErrorMessage(StandardErrorMessage standardErrorMessage) {
        return new DefaultBusinessErrorCode(standardErrorMessage);
    }

    /**
     * 빈 객체를 반환
     *
     * @return DefaultBusinessErrorCode
     */
    public static DefaultBusinessErrorCode ofEmpty() {
        return empty;
    }

    /**
     * 빈 에러코드로 객체를 생성
     *
     * @param message 메세지
     * @return DefaultBusinessErrorCode
     */
    public static DefaultBusinessErrorCode ofEmptyCode(String message) {
        return new DefaultBusinessErrorCode("", message);
    }

    /**
     * 알림 에러코드로 객체를 생성
     *
     * @param message 메세지
     * @return DefaultBusinessErrorCode
     */
    public static DefaultBusinessErrorCode ofAlertCode(String message) {
        return new DefaultBusinessErrorCode("AMxALERT", message);
    }

}
