/*
 * Holds a source plus two lazily computed values. Each value is produced on first access by a
 * ContentHeaderLambda bound to this object, told apart by index 0 or 1.
 */
package app.network.common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import sa.q;

public abstract class DeferredPair {
    public final Lazy primary;
    public final Lazy secondary;
    public final q source;

    public DeferredPair(Function0 function, q source) {
        this.source = source;
        // NONE mode uses no locking, so first access to either value must not race across threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.primary = LazyKt.lazy(mode, new ContentHeaderLambda(this, 0));
        this.secondary = LazyKt.lazy(mode, new ContentHeaderLambda(this, 1));
    }
}
