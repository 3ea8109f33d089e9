/*
 * Holds two shared surface wrappers, each created once at class load around a singleton with its
 * own fixed key.
 */
package app.reservation.ui;

public abstract class ComposableSingletons2 {
    public static final i0.r_2 surfaceLambda1;
    public static final i0.r_2 surfaceLambda2;

    static {
        QuickActionsBar quickActionsBar = QuickActionsBar.instance;
        // SurfaceYContent draws this wrapper as its surface body.
        surfaceLambda1 = new i0.r_2(quickActionsBar, false, 1687097729);
        SurfaceYContent surfaceYContent = SurfaceYContent.INSTANCE;
        // Wraps SurfaceYContent, which reads surfaceLambda1 of this class at draw time.
        surfaceLambda2 = new i0.r_2(surfaceYContent, false, -612860284);
    }
}
