/*
 * Collects zero, maximum and minimum constants for int, long, short, float and double, each bound
 * taken from the matching wrapper class; the private constructor keeps it a static holder.
 */
package common.standard.constant;

public class CommonNumbers {
    /**
     *  INT
     * */
    public final static int INT_ZERO  = 0;

    public final static int INT_MAX   = Integer.MAX_VALUE;

    public final static int INT_MIN   = Integer.MIN_VALUE;


    /**
     *  LONG 타입 상수정보
     * */
    public final static long LONG_ZERO = 0;

    public final static long LONG_MAX  = Long.MAX_VALUE;

    public final static long LONG_MIN  = Long.MIN_VALUE;


    /**
     *  SHORT 타입 상수정보
     * */
    public final static short SHORT_ZERO = 0;

    public final static short SHORT_MAX  = Short.MAX_VALUE;

    public final static short SHORT_MIN  = Short.MIN_VALUE;

    /**
     *  FLOAT
     * */
    public final static float FLOAT_ZERO = 0f;

    public final static float FLOAT_MAX  = Float.MAX_VALUE;

    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one; the lowest float
     * is -FLOAT_MAX.
     */
    public final static float FLOAT_MIN  = Float.MIN_VALUE;

    /**
     *  DOUBLE
     * */
    public final static double DOUBLE_ZERO = 0;

    public final static double DOUBLE_MAX  = Double.MAX_VALUE;

    /**
     * As with FLOAT_MIN, this is the smallest positive double, not the lowest value.
     */
    public final static double DOUBLE_MIN  = Double.MIN_VALUE;

    private CommonNumbers(){}
}
