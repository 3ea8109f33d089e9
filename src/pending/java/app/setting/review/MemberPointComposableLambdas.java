/*
 * Holds two static composable wrappers that the static initializer builds once around the
 * singleton member-point bonus and image-surface bodies.
 */
package app.setting.review;

public abstract class MemberPointComposableLambdas {
    public static final i0.r_2 memberPointBonusLambda;
    public static final i0.r_2 imageSurfaceLambda;

    static {
        MemberPointBonusContent memberPointBonusContent = MemberPointBonusContent.instance;
        // ImageSurfaceContent reads this field during composition, so the bonus body appears
        // inside the image surface.
        memberPointBonusLambda = new i0.r_2(memberPointBonusContent, false, -867520836);
        ImageSurfaceContent imageSurfaceContent = ImageSurfaceContent.instance;
        imageSurfaceLambda = new i0.r_2(imageSurfaceContent, false, -1401700711);
    }
}
