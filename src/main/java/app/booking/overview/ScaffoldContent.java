package app.booking.overview;

import app.pet.ui.BookingStepTwoState;
import app.pet.ui.CampaignAction;
import app.ui2.AdaptiveOverlayKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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
            // The built scaffold also takes fabChatView and rawScreenData (left at their defaults), so the content's
            // flags stand at its index 13.
            TravelScaffoldKt.TravelScaffold_1ed15RE(null, null, null, null, null, null, 0, 0L, 0L, null, false, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1792843790, true, new SurfaceContent(this.$viewModel, this.$uiState$delegate), composer, 54), composer, 0, 3072, 8191);
            ComposerImpl $composer = (ComposerImpl) composer;
            // The close callback is remembered once per group, so the overlay and the rooming page
            // always receive the same instance.
            $composer.startReplaceGroup(1534869216);
            Object closeCallback = $composer.rememberedValue();
            if (closeCallback == Composer.Companion.getEmpty()) {
                // LambdaSwitch kind 21: the view model closes the rooming page (CampaignAction).
                closeCallback = (Function0<Unit>) () -> {
                    this.$viewModel.onAction(CampaignAction.INSTANCE);
                    return Unit.INSTANCE;
                };
                $composer.updateRememberedValue(closeCallback);
            }
            Function0 onCloseRooming = (Function0) closeCallback;
            $composer.endReplaceGroup();
            // isRoomingVisible (the built RoomingUiState.showModal) decides whether the overlay is shown. The same onCloseRooming
            // instance is handed both to the overlay and to its content.
            AdaptiveOverlayKt.AdaptiveOverlay(this.$uiState$delegate.getValue().getRoomingUiState().getShowModal(), onCloseRooming, (Function2) ComposableLambdaKt.rememberComposableLambda(-793657047, true, new RoomingModificationContent(onCloseRooming, this.$uiState$delegate, this.$viewModel), $composer, 54), null, null, null, $composer, 432, 56);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
