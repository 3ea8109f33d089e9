/*
 * Keeps one shared i0.r_2 object for each content function used in this package. Each object is
 * built once, when the class is initialized, from a function instance, the flag false and a fixed
 * int key. Callers such as GhostButtonContent read these fields, so none of them builds its own
 * wrapper.
 */
package app.setting.review;

/**
 * The class is abstract and holds only static fields, so it cannot be instantiated directly. Each
 * of the thirteen fields uses a different key.
 */
public abstract class ComposableLambdaHolder {
    public static final i0.r_2 bodyMediumLabel = new i0.r_2(BodyMediumLabel.INSTANCE, false, 324301097);
    public static final i0.r_2 bodyMediumText = new i0.r_2(BodyMediumText.INSTANCE, false, 1849817012);
    public static final i0.r_2 headlineLargeLabel = new i0.r_2(HeadlineLargeLabel.INSTANCE, false, -1605929752);
    public static final i0.r_2 headlineLargeText = new i0.r_2(HeadlineLargeText.INSTANCE, false, -635246699);
    public static final i0.r_2 primaryLabelContent = new i0.r_2(PrimaryLabelContent.instance, false, 1454044825);
    public static final i0.r_2 loginCardContent = new i0.r_2(LoginCardContent.instance, false, -866551586);
    public static final i0.r_2 secondarySurfaceContent = new i0.r_2(SecondarySurfaceContent.instance, false, -703749087);
    public static final i0.r_2 infoIconContent = new i0.r_2(InfoIconContent.instance, false, -1037942476);
    public static final i0.r_2 tertiarySurfaceContent = new i0.r_2(TertiarySurfaceContent.instance, false, 796436407);
    /**
     * GhostButtonContent passes this field as its button's content.
     */
    public static final i0.r_2 paddedBodySmallCaption = new i0.r_2(PaddedBodySmallCaption.INSTANCE, false, -2108523552);
    public static final i0.r_2 paddedBodySmallLabel = new i0.r_2(PaddedBodySmallLabel.INSTANCE, false, 1751938146);
    public static final i0.r_2 paddedBodySmallText = new i0.r_2(PaddedBodySmallText.INSTANCE, false, -475988517);
    public static final i0.r_2 paddedStyledBodySmallLabel = new i0.r_2(PaddedStyledBodySmallLabel.INSTANCE, false, -1151148643);
}
