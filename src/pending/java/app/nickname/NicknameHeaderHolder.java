/*
 * Holds one static i0.r_2 made at class load around the shared NicknameHeaderContent instance.
 */
package app.nickname;

public abstract class NicknameHeaderHolder {
    public static final i0.r_2 contentLambda;

    static {
        NicknameHeaderContent content = NicknameHeaderContent.INSTANCE;
        contentLambda = new i0.r_2(content, false, 647694673);
    }
}
