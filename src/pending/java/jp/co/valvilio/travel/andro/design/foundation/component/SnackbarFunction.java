/*
 * Calls one of two snackbar actions with the host state and callback held since construction, then
 * returns that action's result. Selector 0 runs firstAction, and any other value runs
 * eighthAction.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import app.sheet.SnackbarHostState;

import kotlin.jvm.functions.Function0;

/** Snackbar callback, chosen by {@code selector}. */
public final class SnackbarFunction implements Function0 {
    public final int selector;
    public final SnackbarHostState hostState;
    public final Function0 callback;

    /**
     * The selector comes last in this parameter list, after the host state and the callback.
     */
    public SnackbarFunction(SnackbarHostState hostState, Function0 callback, int selector) {
        this.selector = selector;
        this.hostState = hostState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SnackbarKt.firstAction(hostState, callback);
            default:
                return SnackbarKt.eighthAction(hostState, callback);
        }
    }
}
