package jp.co.valvilio.sdtd.points.config;

/**
 * Points Constants.
 */
public class PointsConstants {

    // Debug Flag

    public static boolean debug = false;

    /**
     * No instances; the only member is the static flag, which PointsManager.setDebug sets.
     */
    private PointsConstants() {
    }
}
