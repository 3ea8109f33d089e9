/*
 * Builds ten static composable wrappers once, in the static block, each around a singleton body.
 * Several bodies, such as PrimarySurfaceContent, read fields of this class while composing, which
 * nests one wrapper inside another.
 */
package app.setting.review;

public abstract class ScreenComposableLambdas {
    public static final i0.r_2 noResultItemLambda;
    public static final i0.r_2 loadingItemLambda;
    public static final i0.r_2 travelLabelLambda;
    public static final i0.r_2 bodySmallTextLambda;
    public static final i0.r_2 headlineLargeTextLambda;
    public static final i0.r_2 bodyMediumTextLambda;
    public static final i0.r_2 historyListLambda;
    public static final i0.r_2 primarySurfaceLambda;
    public static final i0.r_2 actionButtonsLambda;
    public static final i0.r_2 travelSurfaceLambda;

    static {
        // Some bodies are reached through INSTANCE and others through instance; both name the
        // single object of their class.
        NoResultItem noResultItem = NoResultItem.INSTANCE;
        noResultItemLambda = new i0.r_2(noResultItem, false, -431056123);
        LoadingItem loadingItem = LoadingItem.INSTANCE;
        loadingItemLambda = new i0.r_2(loadingItem, false, 146669408);
        TravelLabelContent travelLabelContent = TravelLabelContent.INSTANCE;
        travelLabelLambda = new i0.r_2(travelLabelContent, false, 1317389389);
        BodySmallTextContent bodySmallTextContent = BodySmallTextContent.instance;
        bodySmallTextLambda = new i0.r_2(bodySmallTextContent, false, -5789557);
        HeadlineLargeTextContent headlineLargeTextContent = HeadlineLargeTextContent.instance;
        headlineLargeTextLambda = new i0.r_2(headlineLargeTextContent, false, 178445893);
        BodyMediumTextContent bodyMediumTextContent = BodyMediumTextContent.instance;
        bodyMediumTextLambda = new i0.r_2(bodyMediumTextContent, false, -483143580);
        HistoryListContent historyListContent = HistoryListContent.INSTANCE;
        // PrimarySurfaceContent composes this field inside a surface, so primarySurfaceLambda
        // shows the history list.
        historyListLambda = new i0.r_2(historyListContent, false, 1237033803);
        PrimarySurfaceContent primarySurfaceContent = PrimarySurfaceContent.instance;
        primarySurfaceLambda = new i0.r_2(primarySurfaceContent, false, -856720216);
        ActionButtonsContent actionButtonsContent = ActionButtonsContent.instance;
        actionButtonsLambda = new i0.r_2(actionButtonsContent, false, 1295986988);
        TravelSurfaceContent travelSurfaceContent = TravelSurfaceContent.INSTANCE;
        travelSurfaceLambda = new i0.r_2(travelSurfaceContent, false, -984584695);
    }
}
