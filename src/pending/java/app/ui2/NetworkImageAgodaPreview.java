/*
 * Preview singleton that calls ImageComposables.NetworkImage with one fixed hotel image address
 * and ImageLoader.GLIDE, leaving every optional argument null or 0.0f. The Object overload unboxes
 * the changed flags, runs the typed invoke and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class NetworkImageAgodaPreview implements Function2 {
    public static final NetworkImageAgodaPreview instance = new NetworkImageAgodaPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When changed & 11 equals 2 (for example changed 2), F() chooses whether V() runs instead
        // of loading the image.
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
        } else {
            ImageComposables.NetworkImage("https://pix8.agoda.net/hotelImages/8787105/0/508dd525e9ec47d71bfa00eb5a16b7ce.jpg", ImageLoader.GLIDE, null, null, null, 0.0f, null, null, null, null, null, composer, 54, 0, 2044);
        }
    }
}
