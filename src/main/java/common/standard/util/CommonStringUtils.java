package common.standard.util;

import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Description	 : 문자열 처리 메소드 모음
 * </pre>
 *
 */
public class CommonStringUtils {

    private CommonStringUtils() {
        log.warn("Don't create a utility object.");
    }

    private static final Logger log = LoggerFactory.getLogger(CommonStringUtils.class);

    /**
     * microsoft의 jscript는 java와는 다르게 전역 오브젝트를 통해 문자열을 유니코드화하는 경우, %uHHHH를 포함한 데이터를 전송
     * 여기서 java가 이해할 수 있는 \\u로 치환 필요 (문자열의 글자수 상관 없음 -->  %u251b를 \\u251b로 치환)
     *
     * @param value
     * @return
     */
    public static String unescapeMicrosoftJScriptGlobalObject(String value) {
        return StringEscapeUtils.unescapeJava(value.replace("%u", "\\u"));
    }

    /**
     * <pre>
     *  일반 문자열 {@link String}을 escape하여 Microsoft JScript Global object으로 변환하는 메소드 ( %u{unicode}를 포함한 문자열 )
     * @param value
     * @return
     * </pre>
     *
     */
    public static String escapeMicrosoftJScriptGlobalObject(String value) {
        return StringEscapeUtils.escapeJava(value).replace("\\u", "%u");
    }

    /**
     * <pre>
     * null인 문자열을 빈문자열("")로 변환 반환
     *
     * @param value
     * @return String
     * </pre>
     */
    public static String nullToEmptyString(String value) {
        return null == value ? "" : value;
    }

    /**
     * <pre>
     * 문자열에 의미 있는 값이 저장되어 있었는지 여부를 확인
     *
     * @param value
     * @return boolean
     * </pre>
     */
    public static boolean hasMeaningfulValue(String value) {
        // null값과 공백, 공백만이 포함된 문자열을 검사
        return value != null && !value.trim().isEmpty();
    }

    /**
     * <pre>
     * 전달받은 문자열의 확장자를 소문자로 가져온다.
     *
     * @return String
     * </pre>
     *
     */
    public static String getExtension(String filename) {
        if (filename == null) {
            return null;
        }

        String originalFilename = filename.toLowerCase();

        int index = originalFilename.lastIndexOf(".");
        return (index == -1) ? "" : originalFilename.substring(index + 1);
    }
}
