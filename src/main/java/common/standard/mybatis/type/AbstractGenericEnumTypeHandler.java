/*
 * Lets MyBatis store and read GenericEnum types by their code value. Writing binds getValue() to
 * the statement. Each of the three read paths fetches the raw code through
 * MybatisCodeReturnTypeMapper, using the enum's code return type. All three then share one step
 * that substitutes a default for SQL NULL before the subclass's convert turns the code back into
 * an enum constant.
 */
package common.standard.mybatis.type;

import common.standard.enums.GenericEnum;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Description	 	 :  DB의 값에 따라 데이터를 변환하기 위한 BaseTypeHandler을 일부 생략한 추상 클래스
 * 						PreparedStatement 값 할당 / ResultSet 값 읽기를 구현함
 * </pre>
 *
 */

public abstract class AbstractGenericEnumTypeHandler<T, E extends GenericEnum<T>> extends BaseTypeHandler<E> {
    private static final Logger log = LoggerFactory.getLogger(AbstractGenericEnumTypeHandler.class);
    private final Class<E> clazz;

    public AbstractGenericEnumTypeHandler(Class<E> clazz) {
        this.clazz = clazz;
    }

    protected abstract E convert(T t);

    /**
     * Subclasses override this to pick the code used for NULL columns; returning null defers to
     * the mapper's per-type table.
     */
    protected T defaultValue() {
        return null;
    }

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, E parameter, JdbcType jdbcType)
            throws SQLException {
        if (Objects.isNull(jdbcType)) {
            ps.setObject(i, parameter.getValue());
            return;
        }

        ps.setObject(i, parameter.getValue(), jdbcType.TYPE_CODE);
    }

    @Override
    public E getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // Arguments are evaluated left to right, so the getter runs before wasNull(), which only
        // reports on the last read; getInt yields 0 for SQL NULL, so wasNull is what tells a real
        // 0 from NULL.
        return getCommonResult(MybatisCodeReturnTypeMapper.result(clazz, rs, columnName), rs.wasNull());
    }

    @Override
    public E getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return getCommonResult(MybatisCodeReturnTypeMapper.result(clazz, rs, columnIndex), rs.wasNull());
    }

    @Override
    public E getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return getCommonResult(MybatisCodeReturnTypeMapper.result(clazz, cs, columnIndex), cs.wasNull());
    }

    private E getCommonResult(T result, boolean resultWasNull) {
        // Example: a NULL column with an Integer code type and no defaultValue override is read as
        // 0 with wasNull true, and convert receives Integer.MIN_VALUE.
        if (Objects.isNull(result) || resultWasNull) {
            result = MybatisCodeReturnTypeMapper.getDefaultValue(clazz, defaultValue());
        }

        return convert(result);
    }
}
