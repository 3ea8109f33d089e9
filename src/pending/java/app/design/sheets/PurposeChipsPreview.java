/*
 * Previews PurposeTravelInfoCategory with three travel-purpose choices. Each pass that isn't
 * skipped builds a new list of domestic PURPOSE items and obtains a text field state. It then
 * fetches or creates two callbacks inside one c0/s(false) pair and passes all of them with medium2
 * spacing to the category composable. Only the list is rebuilt on each run. The callbacks are
 * created only when the composer returns the n_2.a marker, and later passes reuse them.
 */
package app.design.sheets;

import app.postreview.TravelInfoWithSelection;

import app.review.compose.SerializerLambda;
import review.postreview.data.ReviewFormItemData;
import review.postreview.data.ReviewServiceType;
import app.review.media.ReviewItemCategory;
import app.review.media.ReviewCode;

import androidx.compose.runtime.ComposerImpl;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurposeChipsPreview implements Function2 {
    public static final @NotNull PurposeChipsPreview INSTANCE = new PurposeChipsPreview();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            @Nullable androidx.compose.runtime.Composer composer,
            int $changed
    ) {
        // When $changed & 0b1011 equals 2 and F() is true, V() runs instead of the body. For
        // $changed = 3 the list and callbacks are always set up.
        if ((($changed & 0b1011) == 0b0010) && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        // Three fixed items, ordered 1, 2 and 3: LEISURE, BUSINESS and OTHER. Only the OTHER entry
        // passes true in its last ReviewFormItemData slot and true as its selection flag, so one
        // item starts selected and two start unselected. The list goes through g2_2.c0 to become
        // the qe.c_2 value the category expects.
        qe.c_2 items = g2_2.c0(
                CollectionsKt.listOf(
                        new TravelInfoWithSelection(
                                new ReviewFormItemData(
                                        ReviewItemCategory.PURPOSE,
                                        ReviewCode.LEISURE,
                                        1,
                                        "Leisure",
                                        ReviewServiceType.DOMESTIC,
                                        null,
                                        true,
                                        false,
                                        false
                                ),
                                false
                        ),
                        new TravelInfoWithSelection(
                                new ReviewFormItemData(
                                        ReviewItemCategory.PURPOSE,
                                        ReviewCode.BUSINESS,
                                        2,
                                        "Business",
                                        ReviewServiceType.DOMESTIC,
                                        null,
                                        true,
                                        false,
                                        false
                                ),
                                false
                        ),
                        new TravelInfoWithSelection(
                                new ReviewFormItemData(
                                        ReviewItemCategory.PURPOSE,
                                        ReviewCode.OTHER,
                                        3,
                                        "Other",
                                        ReviewServiceType.DOMESTIC,
                                        null,
                                        true,
                                        false,
                                        true
                                ),
                                true
                        )
                )
        );

        // Uses null and 0L for the first two arguments; the trailing 0 and 3 go to the callee as
        // given.
        N.m_2 textFieldState = N.n_2
                .rememberTextFieldState_Le_punE(null, 0L, composer, 0, 3);

        ((ComposerImpl) composer).c0(-297665525);
        Object selectionCallback = ((ComposerImpl) composer).P();
        // Kept in a local so that both cache checks compare against the same marker.
        Object empty = androidx.compose.runtime.n_2.a;
        if (selectionCallback == empty) {
            // The selection callback is created only when P() returns the marker, then stored
            // through n0 and cast to Function1 at the call.
            selectionCallback = new RoomPlanFixture(0);
            ((ComposerImpl) composer).n0(selectionCallback);
        }

        // The second cached value comes through I3.a_2.f with its own int and false instead of a
        // direct P() call. The one s(false) after it closes the c0 opened before the first lookup.
        Object textCallback = I3.a_2.f(-297664204, (ComposerImpl) composer, false);
        if (textCallback == empty) {
            // Made only on the marker path, stored through n0, and passed as a Function2 for the
            // text callback.
            textCallback = new SerializerLambda(9);
            ((ComposerImpl) composer).n0(textCallback);
        }
        ((ComposerImpl) composer).s(false);

        // Arguments are in the order the callee takes them: items, text field state, selection
        // callback, text callback, modifier and composer. The modifier applies the theme's medium2
        // spacing to m0.p_2.d through a_2.l.
        TravelInfoSectionsKt.PurposeTravelInfoCategory(
                items,
                textFieldState,
                (Function1) selectionCallback,
                (Function2) textCallback,
                androidx.compose.foundation.layout.a_2.l(
                        m0.p_2.d,
                        TravelTheme.INSTANCE.getSpacing((ComposerImpl) composer, TravelTheme.$stable).getMedium2_D9Ej5fM()
                ),
                composer
        );
    }
}
