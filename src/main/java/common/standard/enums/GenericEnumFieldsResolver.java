package common.standard.enums;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <h1>GenericEnum 상수 조회 Helper 객체</h1>
 * <br>
 * 값 또는 필드 정보로 Enum 상수를 찾는다.
 *
 */
public class GenericEnumFieldsResolver {

    private GenericEnumFieldsResolver() { }

    /**
     * 값(value)의 문자열 형태가 일치하는 상수를 반환
     *
     * @param enumClass GenericEnum 을 구현한 Enum 클래스
     * @param value 값의 문자열
     * @return 일치하는 상수
     * @throws IllegalArgumentException 일치하는 상수가 없는 경우
     */
    public static GenericEnum<?> toEnumType(Class<?> enumClass, String value) {
        for (Object constant : enumClass.getEnumConstants()) {
            GenericEnum<?> genericEnum = (GenericEnum<?>) constant;
            if (String.valueOf(genericEnum.getValue()).equals(value)) {
                return genericEnum;
            }
        }
        throw new IllegalArgumentException("No " + enumClass.getName() + " with value " + value);
    }

    /**
     * 상수별로 주어진 타입의 필드 (필드명 -> 값) 를 반환
     *
     * @param enumClass GenericEnum 을 구현한 Enum 클래스
     * @param fieldType 필드 타입
     * @return 상수 -> (필드명 -> 값)
     * @throws IllegalAccessException 필드를 읽을 수 없는 경우
     */
    public static Map<GenericEnum<?>, Map<String, Object>> getEnumFields(Class<?> enumClass, Class<?> fieldType) throws IllegalAccessException {
        Map<GenericEnum<?>, Map<String, Object>> result = new LinkedHashMap<>();
        for (Object constant : enumClass.getEnumConstants()) {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Field field : enumClass.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getType() == fieldType) {
                    field.setAccessible(true);
                    fields.put(field.getName(), field.get(constant));
                }
            }
            result.put((GenericEnum<?>) constant, fields);
        }
        return result;
    }
}
