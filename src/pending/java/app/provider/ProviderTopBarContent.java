/*
 * Composable callback that draws ProviderTopBarKt.ProviderTopBar from a message, a Context, a
 * title Pair and two callbacks. invoke turns the optional message into a string and passes it with
 * the pair and both callbacks. Every later optional argument is given as null or false. The bar is
 * drawn unless the flags masked with 11 equal 2 while the composer is skipping.
 */
package app.provider;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable;
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructableKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProviderTopBarContent implements Function2 {
    public final Context $context;
    public final MessageConstructable $message;
    public final Function0 $onAction;
    public final Function0 $onBack;
    public final Pair $titlePair;

    public ProviderTopBarContent(MessageConstructable messageConstructable, Context context, Pair pair, Function0 function0, Function0 function02) {
        this.$message = messageConstructable;
        this.$context = context;
        this.$titlePair = pair;
        this.$onBack = function0;
        this.$onAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            MessageConstructable messageConstructable = this.$message;
            String string;
            // An empty string is used when the message is null, or when toStringConstant returns
            // null for the captured Context. For example, a null message shows "" as the first
            // argument. Otherwise the resolved constant is used.
            if (messageConstructable == null || (string = MessageConstructableKt.toStringConstant(messageConstructable, this.$context)) == null) {
                string = "";
            }
            // The back callback is passed before the action callback. The last three ints are the
            // flags 1572928, a 0 and the default mask 32688.
            ProviderTopBarKt.ProviderTopBar(string, this.$titlePair, this.$onBack, this.$onAction, null, null, null, null, null, null, null, false, null, null, null, composer, 1572928, 0, 32688);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
