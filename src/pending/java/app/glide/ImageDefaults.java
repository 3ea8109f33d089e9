/*
 * Builds one i0.r_2 at class load from the CampaignLoadingLambda singleton, false and a fixed
 * integer key.
 */
package app.glide;

public abstract class ImageDefaults {
    public static final i0.r_2 defaultConfig;

    static {
        CampaignLoadingLambda lambda = CampaignLoadingLambda.INSTANCE;
        defaultConfig = new i0.r_2(lambda, false, 1443599613);
    }
}
