package app.booking.overview;

import app.booking.model.GuestNumDetail;
import app.pet.ui.OnRoomingApply;
import app.pet.ui.BookingStepTwoState;
import app.booking2.RoomingModificationKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import jp.co.valvilio.travel.andro.design.foundation.component.ChildGuestAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class RoomingModificationContent implements Function2 {
    public final Function0<Unit> $onCloseRooming;
    public final State<BookingStepTwoState> $uiState$delegate;
    public final BookingOverviewViewModel $viewModel;

    /**
     * Every captured value is fixed for the life of this instance.
     */
    public RoomingModificationContent(Function0<Unit> onCloseRooming, State<BookingStepTwoState> state, BookingOverviewViewModel $viewModel) {
        this.$onCloseRooming = onCloseRooming;
        this.$uiState$delegate = state;
        this.$viewModel = $viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when the composer reports that nothing changed.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The state is read inside this content, so only this lambda depends on the rooming
            // fields. Each getValue() call reads the current value. The rooms' minimum and maximum
            // capacity, the guests of each room, the loading flag and the error code are the built
            // RoomingUiState's.
            int roomMinCapacity = this.$uiState$delegate.getValue().getRoomingUiState().getRoomMinCapacity();
            int roomMaxCapacity = this.$uiState$delegate.getValue().getRoomingUiState().getRoomMaxCapacity();
            ChildGuestAvailability childGuestAvailability = this.$uiState$delegate.getValue().getRoomingUiState().getChildGuestAvailability();
            // The apply callback is created anew on every recomposition. $onCloseRooming is the
            // remembered instance passed down from ScaffoldContent.
            Function1<List<GuestNumDetail>, Unit> onApply = guestDetails -> {
                this.$viewModel.onAction(new OnRoomingApply(guestDetails));
                return Unit.INSTANCE;
            };
            RoomingModificationKt.RoomingModificationPage(roomMinCapacity, roomMaxCapacity, this.$uiState$delegate.getValue().getRoomingUiState().getGuestNumDetailsList(), childGuestAvailability, this.$uiState$delegate.getValue().getRoomingUiState().isLoading(), this.$uiState$delegate.getValue().getRoomingUiState().getErrorType(), onApply, this.$onCloseRooming, null, composer, 12582912, 256);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
