package common.standard.enums;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <h1>값과 설명을 가진 Enum 의 공통 인터페이스</h1>
 * <br>
 * 직렬화, 역직렬화, MyBatis 변환에서 Enum 을 값(value)으로 다룬다.
 *
 * @param <T> 값의 타입
 */
public interface GenericEnum<T> {

    T getValue();

    String getDescription();

    String name();

    /**
     * Enum 이 GenericEnum&lt;T&gt; 에 지정한 T 의 클래스를 반환
     *
     * @param enumClass GenericEnum 을 구현한 Enum 클래스
     * @return T 의 클래스 (찾지 못하면 Object)
     */
    static Class<?> getCodeReturnType(Class<?> enumClass) {
        for (Type type : enumClass.getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == GenericEnum.class) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
