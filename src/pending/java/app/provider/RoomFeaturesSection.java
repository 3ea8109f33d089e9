/*
 * Renders one feature row for each entry that RoomFeatureItems.buildItems returns, using the
 * features and capacity range held in a RoomDetailsFinished. Both capacity bounds are turned into
 * text through the same plural resource and a "Number" substitution. buildItems then combines them
 * with the features and the current Context into label and icon pairs, which are drawn in order.
 */
package app.provider;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import provider.data.RoomFeature;
import provider.data.RoomFeatureItems;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoomFeaturesSection implements Function2 {
    public final /* synthetic */ RoomDetailsFinished $features;

    public RoomFeaturesSection(RoomDetailsFinished roomDetailsFinished) {
        this.$features = roomDetailsFinished;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A masked value of 2 with F() true makes the method call V() and return before any text
        // or rows are built; for example, i = 6 qualifies.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        Pair[] pairArr = new Pair[1];
        Object[] objArr = new Object[1];
        Pair[] pairArr2 = new Pair[1];
        Object[] objArr2 = new Object[1];
        RoomDetailsFinished roomDetailsFinished = this.$features;
        RoomFeature roomFeature = roomDetailsFinished.roomFeatures;
        int i2 = roomDetailsFinished.roomCapacityMin;
        objArr2[0] = Integer.valueOf(i2);
        String pluralStringResource = R0.g_2.pluralStringResource(2131755025, i2, objArr2, composer, 512);
        // For roomCapacityMin 2, the plural lookup receives count 2 and the argument array {2},
        // then replace receives the pair ("Number", "2").
        pairArr2[0] = TuplesKt.to("Number", String.valueOf(i2));
        String replace = KotlinExtensionKt.replace(pluralStringResource, pairArr2);
        // The maximum bound repeats the same steps with its own arrays, so min 2 and max 4 yield
        // two strings built from "2" and "4".
        int i3 = roomDetailsFinished.roomCapacityMax;
        objArr[0] = Integer.valueOf(i3);
        String pluralStringResource2 = R0.g_2.pluralStringResource(2131755025, i3, objArr, composer, 512);
        pairArr[0] = TuplesKt.to("Number", String.valueOf(i3));
        String replace2 = KotlinExtensionKt.replace(pluralStringResource2, pairArr);
        androidx.compose.runtime.y1_2 localContext = AndroidCompositionLocals_androidKt.b;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // The value read through m(localContext) is cast to Context; anything else throws
        // ClassCastException.
        ArrayList buildItems = RoomFeatureItems.buildItems(roomFeature, replace, replace2, (Context) composerImpl2.m(localContext));
        // An empty list draws nothing; the size is read once, before the loop.
        int size = buildItems.size();
        for (int i4 = 0; i4 < size; i4++) {
            String str = (String) ((Pair) buildItems.get(i4)).getFirst();
            IconResource iconResource = (IconResource) ((Pair) buildItems.get(i4)).getSecond();
            // Each row gets the distinct string "roomFeaturesFeatureItem_" plus its index, for
            // example "roomFeaturesFeatureItem_2" for the third row, and the theme spacing's
            // small3 value as the fourth float.
            RoomFeatureComponents.FeatureItem(str, iconResource,
                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.p(m0.p_2.d, 0.0f, 0.0f, 0.0f,
                    TravelTheme.INSTANCE.getSpacing(composerImpl2, TravelTheme.$stable).getSmall3_D9Ej5fM(), 7),
                    "roomFeaturesFeatureItem_" + i4), composerImpl2, IconResource.$stable << 3, 0);
        }
    }
}
