package common.standard.exception;

/**
 * <h1>줄 수 없는 판단되는 경우 예외 유형</h1>
 * <br>
 * Properties 가 정의되지 않았을 경우 예외 유형
 *
 */
public class RequiredPropertiesException extends RuntimeException {

    public RequiredPropertiesException(String message) {
        super(message);
    }

    public RequiredPropertiesException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequiredPropertiesException(Throwable cause) {
        super(cause);
    }

    public RequiredPropertiesException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
