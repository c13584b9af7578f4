package common.standard.mybatis.type;

import java.sql.SQLException;

/**
 * <pre>
 * Description	 	 :  매우 한정된 SQLException을 던지는 BiFunction 인터페이스
 * </pre>
 *
 */

@FunctionalInterface
interface MyBatisSqlResultBiFunction<C, P, R> {

	/**
	 * Applies this function to the given arguments.
	 *
	 * @param c the first argument
	 * @param p the parameter
	 * @return the function result
	 */
	R apply(C c, P p) throws SQLException;


	/***
	 * 디폴트 MyBatisSqlResultBiFunction 생성 (항상 null 반환)
	 * @param <C> - first argument type
	 * @param <P> - parameter one
	 * @param <R> - type to return
	 * @return null을 반환하는 함수
	 */
	static <C, P, R> MyBatisSqlResultBiFunction<C, P, R> defaultFunction() {
		return (rs, column) -> null;
	}
}
