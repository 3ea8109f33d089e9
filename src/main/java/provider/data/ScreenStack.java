/*
 * Holds one process-wide AutoClearStack, created once when this class initializes.
 */
package provider.data;

import jp.co.valvilio.travel.andro.common.utils.AutoClearStack;

public abstract class ScreenStack {

    public static final AutoClearStack screenStack;

    static {
        screenStack = new AutoClearStack();
    }
}
