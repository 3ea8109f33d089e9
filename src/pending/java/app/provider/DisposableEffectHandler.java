/*
 * Cleanup result for a Compose disposable effect; its dispose runs one of two teardowns chosen by
 * kind. Kind 0 stops location updates on the client held in callback and removes the observer held
 * in scope from the owner's lifecycle. Any other kind acts only when the boolean in state is true.
 * It then launches a task for the owner's pending update, if one exists, invokes callback and
 * clears the flag.
 */
package app.provider;

import app.reorder.PendingUpdateTask;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import n7.FusedLocationClient;
import Q1.LifecycleBinder;
import B.PendingUpdate;
import we.CoroutineLauncher;
import we.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class DisposableEffectHandler implements DisposableEffectResult {
    /**
     * Selects the teardown. The four Object fields change type with it, so a value that does not
     * match the kind throws ClassCastException in dispose.
     */
    public final int kind;
    public final Object callback;
    public final Object state;
    public final Object owner;
    public final Object scope;

    public DisposableEffectHandler(int kind, Object callback, Object state, Object owner, Object scope) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object scope = this.scope;
        Object owner = this.owner;
        Object state = this.state;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                ((FusedLocationClient) callback).removeLocationUpdates((LocationResultCallback) state);
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleBinder) scope);
                return;
            default:
                MutableState mutableState = (MutableState) state;
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    PendingUpdate pendingUpdate = (PendingUpdate) ((MutableState) owner).getValue();
                    // When the pending update is null, no task is launched, but the callback still
                    // runs and the flag is still cleared.
                    if (pendingUpdate != null) {
                        CoroutineLauncher.launch((CoroutineScope) scope, null, null, new PendingUpdateTask(pendingUpdate, null), 3);
                    }
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        ((Function0) callback).invoke();
                    }
                    // Clearing the flag means a second dispose that shares this state does
                    // nothing.
                    mutableState.setValue(false);
                    return;
                }
                return;
        }
    }
}
