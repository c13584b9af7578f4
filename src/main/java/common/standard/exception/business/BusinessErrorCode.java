package common.standard.exception.business;

/**
 * <h1>업무예외유형 코드</h1>
 * <br>
 * 업무 에러코드와 메세지
 *
 */
public interface BusinessErrorCode {

    String getErrorCode();

    String getMessage();

}
