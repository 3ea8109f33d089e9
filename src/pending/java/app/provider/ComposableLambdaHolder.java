/*
 * Holds four static i0.r_2 values, each built once at class initialisation from a singleton
 * callback. Each is created with false and a key equal to its field suffix. Three of the keys are
 * negated and the one for lambda$565482953 is positive. SurfaceWithLambdaCPreview reads
 * lambda$1011164218 as its surface content.
 */
package app.provider;

// Composable lambdas keyed by their compose group keys.
public abstract class ComposableLambdaHolder {
    public static final i0.r_2 lambda$1276138378;
    public static final i0.r_2 lambda$1852777279;
    public static final i0.r_2 lambda$565482953;
    public static final i0.r_2 lambda$1011164218;

    static {
        CategoryType categoryType = CategoryType.INSTANCE;
        lambda$1276138378 = new i0.r_2(categoryType, false, -1276138378);
        NoImagePlaceholder noImagePlaceholder = NoImagePlaceholder.INSTANCE;
        lambda$1852777279 = new i0.r_2(noImagePlaceholder, false, -1852777279);
        ProviderSimpleViewCardPreview providerSimpleViewCardPreview = ProviderSimpleViewCardPreview.INSTANCE;
        // lambda$1011164218 wraps ProviderSimpleViewCardPreview, and lambda$565482953 wraps
        // SurfaceWithLambdaCPreview.
        lambda$1011164218 = new i0.r_2(providerSimpleViewCardPreview, false, -1011164218);
        SurfaceWithLambdaCPreview surfaceWithLambdaCPreview = SurfaceWithLambdaCPreview.INSTANCE;
        lambda$565482953 = new i0.r_2(surfaceWithLambdaCPreview, false, 565482953);
    }
}
