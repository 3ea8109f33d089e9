/*
 * Composable body that previews a hotel info card from fixed sample data. It takes the first
 * Booking3 from the earned-points infos of SampleHotelData.sampleHotel. It draws nothing when the
 * points info, its list or the first element is absent. Otherwise it reads the expanded flag and
 * obtains, in a fixed order, a callback bound to expanded, a SnackbarHostState and three cached
 * callbacks. It then passes all of them to HotelInfoCard.
 */
package app.reservation.ui;

import java.util.List;

import app.reservation.data.Booking3;
import app.reservation.data.EarnedPointsInfo;
import app.reservation.data.SampleHotelData;
import app.review.ui2.DispatchFunction2;
import app.sheet.SnackbarHostState;
import composition.HashUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HotelInfoSection implements Function2 {
    /**
     * Boolean state; its value becomes the card's visible flag, and the remembered
     * StateUpdateLambda is built around it.
     */
    public final androidx.compose.runtime.l0_2 expanded;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the masked changed flags equal 0x2 and the composer allows skipping.
        if ((i & 0xB) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }

        EarnedPointsInfo groupContent = SampleHotelData.sampleHotel.earnedPointsInfo;
        List list = groupContent != null ? groupContent.infos : null;
        // firstOrNull returns null for an empty list, so an empty infos list is handled the same
        // as a missing one.
        Booking3 value = list != null ? (Booking3) CollectionsKt.firstOrNull(list) : null;
        if (value != null) {
            // The snackbar state is kept in a slot below, like the other sections.
            
            androidx.compose.runtime.l0_2 expandedOfficial = this.expanded;

            // Read here and passed down as a plain boolean, so the card and its callbacks see one
            // value for this pass.
            boolean visible = ((Boolean) expandedOfficial.getValue()).booleanValue();
            
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(1001494585);

            Object obj = composerImpl.rememberedValue();
            Object syntheticAccessor = obj;

            // A new callback is created and stored only when the slot returns this marker; later
            // passes get the stored one back.
            if (obj == androidx.compose.runtime.n_2.a) {
                syntheticAccessor = new StateUpdateLambda(expandedOfficial, 1);
                composerImpl.updateRememberedValue(syntheticAccessor);
            }
            Function1 officialLambda = (Function1) syntheticAccessor;

            Object snackbarObj = composerImpl.rememberedValue();
            if (snackbarObj == androidx.compose.runtime.n_2.a) {
                snackbarObj = new SnackbarHostState();
                composerImpl.updateRememberedValue(snackbarObj);
            }
            SnackbarHostState snackbarHostState = (SnackbarHostState) snackbarObj;

            // Each of the three cached callbacks has its own fixed key and is read in this order;
            // reordering the reads would hand one slot's object to another's cast.
            Object obj2 = HashUtils.cachedValue(1001496552, composerImpl, false);
            if (obj2 == androidx.compose.runtime.n_2.a) {
                obj2 = new CallbackAdapter2(29);
                composerImpl.updateRememberedValue(obj2);
            }
            Function1 ignoreLambda = (Function1) obj2;

            Object obj3 = HashUtils.cachedValue(1001497896, composerImpl, false);
            if (obj3 == androidx.compose.runtime.n_2.a) {
                obj3 = new MultiActionLambda(0);
                composerImpl.updateRememberedValue(obj3);
            }
            Function1 emptyLambda = (Function1) obj3;

            Object obj4 = HashUtils.cachedValue(1001499633, composerImpl, false);
            if (obj4 == androidx.compose.runtime.n_2.a) {
                obj4 = new DispatchFunction2(10);
                composerImpl.updateRememberedValue(obj4);
            }
            // The cast expects a Function2 here, unlike the Function1 casts above.
            Function2 dispatchLambda = (Function2) obj4;

            composerImpl.s(false);
            
            // The null argument is the only card input not taken from the values gathered above.
            HotelInfoSection2.HotelInfoCard(snackbarHostState, value, visible, officialLambda, ignoreLambda, emptyLambda, null, dispatchLambda, composerImpl, 12807232, 64);
        }
    }

    /**
     * The state is stored as given and read on every composition.
     */
    public HotelInfoSection(androidx.compose.runtime.l0_2 mutableState) {
        this.expanded = mutableState;
    }
}
