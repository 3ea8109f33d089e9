/*
 * Composable body that builds a TravelScaffold from the eight values captured at construction. On
 * each pass that is not skipped, it remembers one DefaultValueProvider for the scaffold's function
 * argument. It then wraps HeaderBackBar, SnackbarContent2 and InnerPaddingLambda in remembered
 * composable lambdas. The header and the inner content share localValue and listener, and the
 * snackbar and the inner content share actions, so these pieces work on the same objects.
 */
package app.setting.review;

import app.bookmark.DefaultValueProvider;
import app.rpc.args.SearchNavigation;
import app.sheet.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.x1_2;
import composable.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lazylist.LazyListState;
import modifier.Modifier2;
import player.PlayerController;

public final class ScaffoldContent implements Function2 {
    public final PlayerController hostState;
    public final l0_2 listener;
    public final x1_2 localValue;
    public final LazyListState snackbarHostState;
    public final SearchNavigation uiModel;
    public final ProviderHistoryViewModel actions;
    public final Modifier2 listState;
    public final SnackbarHostState modifier;

    /**
     * Each field takes the argument of its own type: listState gets the Modifier2, hostState the
     * PlayerController, modifier the SnackbarHostState and snackbarHostState the LazyListState.
     */
    public ScaffoldContent(Modifier2 modifier2, PlayerController playerController, x1_2 state, l0_2 mutableState, SnackbarHostState snackbarHostState, ProviderHistoryViewModel providerHistoryViewModel, LazyListState lazyListState, SearchNavigation searchNavigation) {
        this.listState = modifier2;
        this.hostState = playerController;
        this.localValue = state;
        this.listener = mutableState;
        this.modifier = snackbarHostState;
        this.actions = providerHistoryViewModel;
        this.snackbarHostState = lazyListState;
        this.uiModel = searchNavigation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-293314458);
        // The scaffold's function argument is created once and kept in the slot table
        Object rememberedValue = composerImpl.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new DefaultValueProvider(4);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        composerImpl.s(false);
        // The mask 2024 (0x7E8) leaves bits 0, 1, 2 and 4 clear, matching the modifier, the
        // remembered function, the header lambda and the snackbar lambda. Bit 3 and bits 5 to 10
        // take defaults for the null, zero and false arguments between them.
        TravelScaffoldKt.TravelScaffold_1ed15RE(this.listState, (Function0) rememberedValue, ComposableLambdaFactory.rememberComposableLambda(1226132544, true, new HeaderBackBar(this.hostState, this.localValue, this.listener), composerImpl, 54), null, ComposableLambdaFactory.rememberComposableLambda(-447457342, true, new SnackbarContent2(this.modifier, this.actions), composerImpl, 54), null, 0, 0L, 0L, null, false, ComposableLambdaFactory.rememberComposableLambda(-726624909, true, new InnerPaddingLambda(this.snackbarHostState, this.localValue, this.actions, this.uiModel, this.listener), composerImpl, 54), composerImpl, 25008, 48, 2024);
    }
}
