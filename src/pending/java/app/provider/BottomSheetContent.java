/*
 * Composable that opens a modal bottom sheet filled with the theme's canvasLow color. The same
 * onDismiss callback goes both to the sheet and to its BottomSheetCloseLambda content, along with
 * the plan, bottom padding, chip items and context, so the sheet and its content share one dismiss
 * callback.
 */
package app.provider;

import android.content.Context;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.sheet.BottomSheetKt;
import app.sheet.SheetState;
import app.lambdas.ModifierChain;
import app.modifier.Modifier2;

import app.compose.ComposableLambdaFactory;
import app.compose.ComposableLambda;

import provider.data.Modal;
import app.collections.ChipFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContent implements Function2 {
    public final Modifier2 modifier;
    public final Function0 onDismiss;
    public final SheetState sheetState;
    public final Modal plan;
    public final float bottomPadding;
    public final ChipFilterState items;
    public final Context context;

    public BottomSheetContent(Modifier2 modifier, Function0 function0, SheetState sheetState, Modal modal, float f, ChipFilterState chipFilterState, Context context) {
        this.modifier = modifier;
        this.onDismiss = function0;
        this.sheetState = sheetState;
        this.plan = modal;
        this.bottomPadding = f;
        this.items = chipFilterState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the body when the flags give (i & 11) == 2 and ComposerImpl.F() returns true,
        // calling V() instead.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Read inside composition, so the container color follows whichever TravelTheme is
        // current.
        long canvasLow_0d7_KjU = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getCanvasLow_0d7_KjU();
        // SizeKt.c is wrapped first and the caller's modifier is chained after it, so the caller's
        // modifiers come later in the chain.
        Modifier2 sheetModifier = ModifierChain.wrap(SizeKt.c).then(this.modifier);

        ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaFactory.rememberComposableLambda(-675568637, true, new BottomSheetCloseLambda(this.onDismiss, this.plan, this.bottomPadding, this.items, this.context), composer, 54);
        // Only the dismiss callback, modifier, sheet state, container color and content lambda are
        // set; the other slots get 0, 0L or null.
        BottomSheetKt.ModalBottomSheet_dYc4hso(this.onDismiss, sheetModifier, this.sheetState, 0.0f, null, canvasLow_0d7_KjU, 0L, 0.0f, 0L, null, null, null, composableLambdaRememberComposableLambda, composer, 805306368, 384, 3544);
    }
}
