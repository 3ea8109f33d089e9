/*
 * Composable content that shows the image at imageUrl through ImageComposables.NetworkImage, with
 * the COIL loader and a modifier named cancelSelectRoomNetworkImage.
 */
package app.cancelcharge;

import androidx.compose.runtime.Composer;

import app.ui2.ImageComposables;
import app.ui2.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectRoomImageContent implements Function2 {
    /**
     * Captured at construction and passed to NetworkImage unchanged on each non-skipped run; this
     * class does no null check of its own.
     */
    public final String imageUrl;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        invoke((Composer) composer, ((Number) changedFlags).intValue());
        return Unit.INSTANCE;
    }

    public SelectRoomImageContent(String str) {
        this.imageUrl = str;
    }

    public final void invoke(Composer composer, int changedFlags) {
        // When the composer can skip and the flags show no change, NetworkImage is not called
        // again.
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageLoader imageLoader = ImageLoader.COIL;
            m0.s_2 modifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.c, "cancelSelectRoomNetworkImage");
            ImageComposables.NetworkImage(this.imageUrl, imageLoader, modifier, null, null, 0.0f, null, null, null, null, null, composer, 432, 0, 2040);
        }
    }
}
