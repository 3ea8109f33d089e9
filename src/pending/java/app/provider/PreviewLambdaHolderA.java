/*
 * Builds three static i0.r_2 values at class load, each wrapping a singleton composable
 * (LoadingItemContent, ErrorBannerItem, ErrorBannerItem2) with false and its own fixed int key, so
 * callers share these instances.
 */
package app.provider;

public abstract class PreviewLambdaHolderA {

    public static final i0.r_2 firstLambda;
    public static final i0.r_2 secondLambda;
    public static final i0.r_2 thirdLambda;

    static {
        LoadingItemContent loadingItemContent = LoadingItemContent.instance;
        firstLambda = new i0.r_2(loadingItemContent, false, -2034214408);
        ErrorBannerItem errorBannerItem = ErrorBannerItem.instance;
        secondLambda = new i0.r_2(errorBannerItem, false, -2076669452);
        ErrorBannerItem2 errorBannerItem2 = ErrorBannerItem2.instance;
        thirdLambda = new i0.r_2(errorBannerItem2, false, 386028240);
    }
}
