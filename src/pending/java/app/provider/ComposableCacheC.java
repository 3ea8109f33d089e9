/*
 * Keeps a single static i0.r_2, created at class load, that wraps PriceAndVacancyLabel.INSTANCE
 * with false and a fixed int.
 */
package app.provider;

public abstract class ComposableCacheC {
    public static final i0.r_2 lambda;

    static {
        PriceAndVacancyLabel priceAndVacancyLabel = PriceAndVacancyLabel.INSTANCE;
        lambda = new i0.r_2(priceAndVacancyLabel, false, -1425531306);
    }
}
