/*
 * Stateless composable body, used through its single instance, that opens the
 * clear-provider-history dialog with two callbacks held in the composition.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bookmark.DefaultValueProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsContent implements Function2<Composer, Integer, Unit> {

    public static final ActionButtonsContent instance = new ActionButtonsContent();

    /**
     * Bridge for the generic Function2 signature: it unboxes the flags, so a null Integer throws
     * NullPointerException, and it always returns Unit.
     */
    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked change flags equal 2 and the composer is skipping, the group is skipped
        // and the previous output is kept.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(28931837);
        // On first composition the slot holds the Empty sentinel, so a provider is created and
        // stored. Later recompositions get the same object back, which keeps the dialog's callback
        // identity stable.
        Object objRememberedValue = composerImpl2.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new DefaultValueProvider(9);
            composerImpl2.updateRememberedValue(objRememberedValue);
        }
        // The second callback is read through HashUtils.remember and is filled in the same way
        // when that read returns Empty.
        Object objRemember = util.HashUtils.remember(28932445, composerImpl2, false);
        if (objRemember == Composer.Companion.getEmpty()) {
            objRemember = new DefaultValueProvider(10);
            composerImpl2.updateRememberedValue(objRemember);
        }
        composerImpl2.s(false);
        // The two remembered objects are passed in the order they were read; swapping them swaps
        // the dialog's two actions.
        BrowsingHistoryScreenKt.RenderClearProviderHistoryDialog((Function0) objRememberedValue, (Function0) objRemember, composerImpl2, 54);
    }
}
