/*
 * Draws a hotel's photo on the map card. It scans the provider's media for the first entry whose
 * videoId is null and takes that entry's url, or null when none qualifies. The url goes to
 * NetworkImage with the Coil loader, sized from TravelMapCardDefaults and tagged for UI tests.
 */
package app.provider;

import java.util.Iterator;

import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapCardDefaults;
import jp.co.valvilio.travel.andro.provider.data.Provider;

import provider.data.ProviderMedia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.TestTagKt;

import app.ui2.ImageComposables;
import app.image.ImageLoaderType;
import app.layout.ContentScales;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HotelCardImage implements Function2 {
    public final Provider provider;

    public HotelCardImage(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Inverted skip check: the image is drawn unless (i & 11) == 2 and F() returns true, in
        // which case V() runs instead.
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            Object media;
            Iterator<ProviderMedia> it = this.provider.getMedia().iterator();
            // First media entry that is not a video
            while (true) {
                // Empty media, or media made only of videos, ends the loop with media null.
                // Example: for [video, photo A, photo B] the loop stops at photo A.
                if (!it.hasNext()) {
                    media = null;
                    break;
                }
                media = it.next();
                if (((ProviderMedia) media).videoId == null) {
                    break;
                }
            }
            ProviderMedia providerMedia = (ProviderMedia) media;
            // A null url is passed on as is, so NetworkImage still runs and receives null instead
            // of the method returning early.
            String imageUrl = providerMedia != null ? providerMedia.url : null;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            TravelMapCardDefaults travelMapCardDefaults = TravelMapCardDefaults.INSTANCE;
            Modifier2 b = TestTagKt.testTag(SizeKt.g(SizeKt.s(companion, travelMapCardDefaults.getImageWidth_D9Ej5fM()), travelMapCardDefaults.getImageHeight_D9Ej5fM()), "mapHotelCardImageImage");
            ImageComposables.NetworkImage(imageUrl, ImageLoaderType.COIL, b, ContentScales.DEFAULT, null, 0.0f, null, null, null, null, null, composer, 3120, 0, 2032);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
