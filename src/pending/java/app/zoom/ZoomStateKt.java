/*
 * Returns a ZoomState obtained through the composer, filling in defaults for omitted arguments
 * from the bits of i2.
 */
package app.zoom;

import K7.FunctionAdapter;

import app.animation.Interpolator;
import app.animation.InterpolatorImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;

public abstract class ZoomStateKt {
    public static final ZoomState rememberZoomState_bGhzSjQ(float f, long j, Interpolator interpolator, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.d0(1601704906);
        // Bit 1 defaults f to 5.0, bit 2 sets j to 0, bit 4 sets the interpolator; e.g. i2 = 5
        // resets f and the interpolator but keeps j.
        if ((i2 & 1) != 0) {
            f = 5.0f;
        }
        if ((i2 & 2) != 0) {
            j = 0;
        }
        if ((i2 & 4) != 0) {
            interpolator = new InterpolatorImpl(new FunctionAdapter(3));
        }
        composerImpl.d0(790658915);
        Object remembered = composerImpl.P();
        // The arguments are read only when P() returns the n_2.a marker; otherwise the object P()
        // returned is used and the arguments are ignored.
        if (remembered == n_2.a) {
            remembered = new ZoomState(f, j, interpolator);
            composerImpl.n0(remembered);
        }
        ZoomState zoomState = (ZoomState) remembered;
        composerImpl.s(false);
        composerImpl.s(false);
        return zoomState;
    }
}
