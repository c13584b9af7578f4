/*
 * Chooses the JDBC getter and the NULL fallback for a GenericEnum by the code return type that
 * GenericEnum.getCodeReturnType derives from the enum class. Integer codes are read with getInt
 * and String codes with getString, whether by column name, by column index or from a
 * CallableStatement. Any other code type falls back to
 * MyBatisSqlResultBiFunction.defaultFunction(). The static maps are immutable, and the methods
 * keep no state between calls.
 */
package common.standard.mybatis.type;

import common.standard.enums.GenericEnum;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Description	 	 :  DB로 부터 가져오는 값의 타입 정의 및 처리
 * </pre>
 *
 */
final class MybatisCodeReturnTypeMapper {
	private static final Logger log = LoggerFactory.getLogger(MybatisCodeReturnTypeMapper.class);
	/*
	 * DB로 부터 가져오는 값의 기본값 설정
	 */
	private static final Map<Class<?>, ?> defaultValue = Map.of(
			Integer.class, Integer.MIN_VALUE,
			String.class, ""
	);
	@SuppressWarnings("unchecked")
	static <T> T getDefaultValue(Class<?> clazz, T otherDefaultValue) {
		Class<?> codeReturnType = GenericEnum.getCodeReturnType(clazz);

		// A non-null default from the handler is returned as is; only a null one is replaced from
		// the table, so a String code type with no override gets an empty string.
		if (Objects.isNull(otherDefaultValue) && defaultValue.containsKey(codeReturnType)) {
			return (T) defaultValue.get(codeReturnType);
		}

		return otherDefaultValue;
	}

	private static final Map<Class<?>, MyBatisSqlResultBiFunction<ResultSet, String, ?>> resultSetColumnNameMap = Map.of(
			Integer.class, ResultSet::getInt,
			String.class, ResultSet::getString
	);

	@SuppressWarnings("unchecked")
	static <T> T result(Class<?> clazz, ResultSet rs, String columnName) throws SQLException {
		Class<?> codeReturnType = GenericEnum.getCodeReturnType(clazz);
		// The cast is unchecked, so nothing here verifies that the value read matches the caller's
		// T; the same lookup-then-apply pattern repeats for the index and CallableStatement
		// variants below.
		return (T) resultSetColumnNameMap.getOrDefault(codeReturnType, MyBatisSqlResultBiFunction.defaultFunction()).apply(rs, columnName);
	}

	private static final Map<Class<?>, MyBatisSqlResultBiFunction<ResultSet, Integer, ?>> resultSetColumnIndexMap = Map.of(
			Integer.class, ResultSet::getInt,
			String.class, ResultSet::getString
	);

	@SuppressWarnings("unchecked")
	static <T> T result(Class<?> clazz, ResultSet rs, int columnIndex) throws SQLException {
		Class<?> codeReturnType = GenericEnum.getCodeReturnType(clazz);
		return (T) resultSetColumnIndexMap.getOrDefault(codeReturnType, MyBatisSqlResultBiFunction.defaultFunction()).apply(rs, columnIndex);
	}

	private static final Map<Class<?>, MyBatisSqlResultBiFunction<CallableStatement, Integer, ?>> callableStatementColumnIndexMap = Map.of(
			Integer.class, CallableStatement::getInt,
			String.class, CallableStatement::getString
	);

	@SuppressWarnings("unchecked")
	static <T> T result(Class<?> clazz, CallableStatement cs, int columnIndex) throws SQLException {
		Class<?> codeReturnType = GenericEnum.getCodeReturnType(clazz);
		return (T) callableStatementColumnIndexMap.getOrDefault(codeReturnType, MyBatisSqlResultBiFunction.defaultFunction()).apply(cs, columnIndex);
	}



}
