/*
 * Three-argument composable body that draws a booking's hotel image from hotelImageUrl with
 * ImageLoader.COIL. It uses the theme's large radius and the test tag rsvDhHotelNetworkImage. The
 * generic invoke unboxes the index and flags before calling the typed one.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.TestTagKt;
import app.data.BorderModifiers;
import app.reservation.data.Booking3;
import app.ui2.ImageComposables;
import app.ui2.ImageLoader;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NetworkImageContent implements Function3 {
    public final Booking3 data;

    public final void invoke(int index, Composer composer, int changed) {
        // The mask 0b1010001 (81) keeps bits 0, 4 and 6 and compares the result with 0x10 (16).
        // For changed 16 the result is 16 and F() is consulted; for changed 0 the result is 0 and
        // the image is drawn.
        if ((changed & 0b1010001) != 0x10 || !((ComposerImpl)composer).F()) {
            ImageComposables.NetworkImage(data.hotelImageUrl, ImageLoader.COIL, TestTagKt.a(BorderModifiers.c(androidx.compose.foundation.layout.d_2.c, TravelTheme.INSTANCE.getRadius(composer, TravelTheme.$stable).getLarge()), "rsvDhHotelNetworkImage"), null, null, 0.0f, null, null, null, null, null, composer, 0b110000, 0, 2040);
        } else {
            ((ComposerImpl)composer).V();
        }

    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        invoke(((Number) o).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    public NetworkImageContent(Booking3 data) {
        this.data = data;
    }
}
