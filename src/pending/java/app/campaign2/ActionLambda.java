/*
 * Runs one of two view-model actions chosen by index: 0 puts the bookmark action state into the
 * view model, and any other value sends null on its error event. Both return Unit.
 */
package app.campaign2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("all")
public final class ActionLambda implements Function0 {
    public final int index;
    public final CampaignViewModel owner;

    /**
     * The index is fixed at construction, so an instance performs the same action every time.
     */
    public ActionLambda(CampaignViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    BookmarkActionState result = BookmarkActionState.INSTANCE;
                    CampaignViewModel viewModel = owner;
                    viewModel.updateState(result);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
            default:
                owner.errorEvent.send(null);
                Unit unit = Unit.INSTANCE;
                return unit;
        }
    }
}
