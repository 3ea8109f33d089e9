package app.booking.overview;

import app.pet.ui.BookingStepTwoState;
import app.ui.dispatch.LambdaSwitch;
import app.ui2.AdaptiveOverlayKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import composelambda.ComposableLambdaFactory;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final BookingOverviewViewModel $viewModel;
    public final State<BookingStepTwoState> $uiState$delegate;

    public ScaffoldContent(BookingOverviewViewModel $viewModel, State<BookingStepTwoState> state) {
        this.$viewModel = $viewModel;
        this.$uiState$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when the composer reports that nothing changed.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, null, null, null, null, 0, 0L, 0L, null, false, ComposableLambdaFactory.rememberComposableLambda(1792843790, true, new SurfaceContent(this.$viewModel, this.$uiState$delegate), composer, 54), composer, 0, 48, 2047);
            ComposerImpl $composer = (ComposerImpl) composer;
            // The close callback is remembered once per group, so the overlay and the rooming page
            // always receive the same instance.
            $composer.startReplaceGroup(1534869216);
            Object thisOrNull = $composer.rememberedValue();
            if (thisOrNull == Composer.Companion.getEmpty()) {
                thisOrNull = new LambdaSwitch(this.$viewModel, 21);
                $composer.updateRememberedValue(thisOrNull);
            }
            Function0 onCloseRooming = (Function0) thisOrNull;
            $composer.endReplaceGroup();
            // isRoomingVisible decides whether the overlay is shown. The same onCloseRooming
            // instance is handed both to the overlay and to its content.
            AdaptiveOverlayKt.AdaptiveOverlay(this.$uiState$delegate.getValue().roomingUiState.isRoomingVisible, onCloseRooming, ComposableLambdaFactory.rememberComposableLambda(-793657047, true, new RoomingModificationContent(onCloseRooming, this.$uiState$delegate, this.$viewModel), $composer, 54), null, null, null, $composer, 432, 56);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
