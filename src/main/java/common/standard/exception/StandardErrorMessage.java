/*
 * Holds the standard error body fields, a NONE placeholder and a check for whether a real business
 * code is present. Setters and the builder are package-private, so code outside this package can
 * only read the values.
 */
package common.standard.exception;

import java.util.Set;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * <h1>StandardErrorMessage 객체</h1>
 * <br>
 * 표준 에러 양식
 *
 */
@Getter
@Setter(AccessLevel.PACKAGE)
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder(access = AccessLevel.PACKAGE, toBuilder = false)
public class StandardErrorMessage {

    private static final String UNKNOWN = "unknown";

    /**
     * NONE uses Long.MIN_VALUE, status -1 and the "unknown" text so it cannot look like a real
     * response, and hasCode() on it returns false.
     */
    public static StandardErrorMessage NONE = StandardErrorMessage.builder()
            .timestamp(Long.MIN_VALUE)
            .status(-1)
            .error(UNKNOWN)
            .message("none")
            .path(UNKNOWN)
            .code(UNKNOWN)
            .build();

    /** 시간 */
    private long timestamp;
    /** 상태 */
    private int status;
    /** 에러 유형 */
    private String error;
    /** 메세지 */
    private String message;
    /** 주소 */
    private String path;
    /** 비지니스 코드 */
    private String code;

    private static final Set<String> UNKNOWN_CODES = Set.of("", UNKNOWN);

    /**
     * Returns false for a null, empty or "unknown" code, and true for any other value, for example
     * "E001".
     */
    public boolean hasCode() {
        return null != this.code && !UNKNOWN_CODES.contains(this.code);
    }

}
