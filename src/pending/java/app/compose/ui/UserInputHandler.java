/*
 * Handles each user input by asking the owning ItemKeyFunctions to run a SearchFlowLambda under
 * CoroutineStartMode.UserInput. The suspension marker passes straight through to the caller. Any
 * other completion is collapsed to Unit, so a value produced by the run never reaches the caller.
 * inputState is built once per handler from the same owner.
 */
package app.compose.ui;

import app.input.InputContinuation;
import app.input.InputData;
import app.input.InputHandler;
import app.priority.CoroutineStartMode;
import app.search.flow.SearchFlowLambda;
import app.sheet.AccommodationType2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UserInputHandler implements InputHandler {
    public final ItemKeyFunctions owner;
    public final AccommodationType2 inputState;

    public UserInputHandler(ItemKeyFunctions itemKeyFunctions) {
        this.owner = itemKeyFunctions;
        this.inputState = new AccommodationType2(itemKeyFunctions, 1);
    }

    @Override
    public final Object handleUserInput(InputData giData, InputContinuation continuation) {
        Object result = this.owner.runWithPriority(CoroutineStartMode.UserInput, new SearchFlowLambda(this, giData, null), continuation);
        // Returning the marker unchanged tells the caller that the result will arrive through
        // continuation later; swallowing it would make the call look finished.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
