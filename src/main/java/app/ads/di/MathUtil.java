/*
 * Integer division rounded up, for example ceilDivide(7, 3) computes (7 + 3 - 1) / 3 = 3.
 */
package app.ads.di;

public final class MathUtil {
    private MathUtil() {
    }

    /** numerator / denominator rounded up, for non-negative numerator and positive denominator. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
