/*
 * Holds thirteen shared i0.r_2 wrappers. The static initializer builds each one once around a
 * singleton Function2 body, with false and a fixed integer key. Several surface bodies in this
 * package read these fields back: SecondarySurfaceContent uses profileLambda,
 * TertiarySurfaceContent uses nicknameLambda and SurfaceSampleContent uses ghostLambda. A wrapper
 * can therefore nest another body's content.
 */
package editprofile;

public abstract class PreviewLambdas {
    public static final i0.r_2 emptyStateLambda;
    public static final i0.r_2 guestLambda;
    public static final i0.r_2 bodyMediumLambda;
    public static final i0.r_2 bodyMediumAltLambda;
    public static final i0.r_2 bodySmallLambda;
    public static final i0.r_2 profileLambda;
    public static final i0.r_2 secondaryLambda;
    public static final i0.r_2 nicknameLambda;
    public static final i0.r_2 tertiaryLambda;
    public static final i0.r_2 socialLambda;
    public static final i0.r_2 mapLambda;
    public static final i0.r_2 ghostLambda;
    public static final i0.r_2 listLambda;

    static {
        // Field names do not always match the body they wrap. For example, bodyMediumAltLambda
        // holds CanvasPrimaryLabelContent, socialLambda holds HideAgeGenderPreview, and
        // ghostLambda holds ActionsPreview rather than GhostButtonContent.
        emptyStateLambda = new i0.r_2(TravelHeaderIconSpacer.instance, false, 1430981792);
        guestLambda = new i0.r_2(NetworkImageErrorContent.INSTANCE, false, -1039681081);
        bodyMediumLambda = new i0.r_2(BodyMediumLabelContent.INSTANCE, false, -2004935162);
        bodyMediumAltLambda = new i0.r_2(CanvasPrimaryLabelContent.INSTANCE, false, 2032385195);
        bodySmallLambda = new i0.r_2(BodySmallLabelContent.INSTANCE, false, 1328522220);
        profileLambda = new i0.r_2(ProfileEntryContent.INSTANCE, false, -538375490);
        // secondaryLambda wraps SecondarySurfaceContent, which itself draws profileLambda, so this
        // wrapper shows ProfileEntryContent inside a surface.
        secondaryLambda = new i0.r_2(SecondarySurfaceContent.INSTANCE, false, 1075717851);
        nicknameLambda = new i0.r_2(NicknameFieldContent.INSTANCE, false, -1288805453);
        tertiaryLambda = new i0.r_2(TertiarySurfaceContent.INSTANCE, false, -2077018608);
        socialLambda = new i0.r_2(HideAgeGenderPreview.INSTANCE, false, -1128076820);
        mapLambda = new i0.r_2(SurfacePreview.INSTANCE, false, 1608292617);
        ghostLambda = new i0.r_2(ActionsPreview.INSTANCE, false, -1989188532);
        // listLambda wraps SurfaceSampleContent, which reads ghostLambda when it composes, not
        // while this initializer runs.
        listLambda = new i0.r_2(SurfaceSampleContent.INSTANCE, false, 1894516047);
    }
}
