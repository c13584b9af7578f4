package common.standard.exception.business;

import java.util.function.Consumer;

import lombok.Getter;

import org.springframework.http.HttpStatus;
import org.springframework.util.StringUtils;
import org.springframework.web.server.ResponseStatusException;

/**
 * <h1>업무예외유형</h1>
 * <br>
 * HttpStatus 와 업무 에러코드를 가진 예외. 메세지는 reason 으로 전달된다.
 *
 */
@Getter
public class BusinessErrorCodeException extends ResponseStatusException {

    public static final BusinessErrorCodeException OK = new BusinessErrorCodeException(HttpStatus.OK, DefaultBusinessErrorCode.ofEmpty());
    public static final BusinessErrorCodeException MOVED_PERMANENTLY = new BusinessErrorCodeException(HttpStatus.MOVED_PERMANENTLY, DefaultBusinessErrorCode.ofEmpty());
    public static final BusinessErrorCodeException FOUND = new BusinessErrorCodeException(HttpStatus.FOUND, DefaultBusinessErrorCode.ofEmpty());
    public static final BusinessErrorCodeException BAD_REQUEST = new BusinessErrorCodeException(HttpStatus.BAD_REQUEST, DefaultBusinessErrorCode.ofEmpty());
    public static final BusinessErrorCodeException UNAUTHORIZED = new BusinessErrorCodeException(HttpStatus.UNAUTHORIZED, DefaultBusinessErrorCode.ofEmpty());
    public static final BusinessErrorCodeException NOT_FOUND = new BusinessErrorCodeException(HttpStatus.NOT_FOUND, DefaultBusinessErrorCode.ofEmpty());
    public static final BusinessErrorCodeException INTERNAL_SERVER_ERROR = new BusinessErrorCodeException(HttpStatus.INTERNAL_SERVER_ERROR, DefaultBusinessErrorCode.ofEmpty());

    /** 업무 에러코드 */
    private final String errorCode;

    private BusinessErrorCodeException(HttpStatus status, BusinessErrorCode businessErrorCode) {
        super(status, businessErrorCode.getMessage());
        this.errorCode = businessErrorCode.getErrorCode();
    }

    /**
     * 이 예외의 HttpStatus 로 업무예외유형을 생성
     *
     * @param businessErrorCode 업무 에러코드와 메세지
     * @return 업무예외유형
     */
    public BusinessErrorCodeException httpStatus(BusinessErrorCode businessErrorCode) {
        return new BusinessErrorCodeException(getStatus(), businessErrorCode);
    }

    /**
     * 업무 에러코드가 있는지 여부
     *
     * @return 빈 코드가 아니면 true
     */
    public boolean hasErrorCode() {
        return StringUtils.hasLength(errorCode);
    }

    /**
     * reason 이 있으면 whenPresent, 없거나 비었으면 whenAbsent 를 실행
     *
     * @param whenPresent reason 이 있을 때
     * @param whenAbsent reason 이 없을 때
     */
    public void ifReason(Consumer<String> whenPresent, Consumer<String> whenAbsent) {
        if (StringUtils.hasLength(getReason())) {
            whenPresent.accept(getReason());
        } else {
            whenAbsent.accept(getReason());
        }
    }
}
