/*
 * Represents the global snapshot, which cannot be applied or reference counted directly. Nesting
 * goes through Snapshots.takeNewGlobalSnapshot, and sync advances the global snapshot instead of
 * syncing itself.
 */
package snapshot;

import blocks.ObserverPairBlock;

import functions.IndexedFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.lambdas.TransformLambda;

public final class GlobalSnapshot extends MutableSnapshot {
    @Override
    public void dispose() {
        // Releases the pin under the shared lock but, unlike the base dispose, leaves the disposed
        // flag unchanged.
        synchronized (Snapshots.lock) {
            releaseIndex();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public MutableSnapshot takeNestedSnapshot(Function1 readObserver, Function1 writeObserver) {
        // Both observers travel in one block, which takeNewGlobalSnapshot receives wrapped in an
        // IndexedFunction. The result is cast, so the new snapshot must be a MutableSnapshot.
        ObserverPairBlock block = new ObserverPairBlock(readObserver, writeObserver, 1);
        return (MutableSnapshot) Snapshots.takeNewGlobalSnapshot(new IndexedFunction(2, block));
    }

    @Override
    public Composer getWritable() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public void retainRef() {
        // throwUnsupported is expected to throw; the throw null that follows keeps the method from
        // completing normally either way.
        Composer.throwUnsupported();
        throw null;
    }

    @Override
    public void releaseRef() {
        Composer.throwUnsupported();
        throw null;
    }

    @Override
    public void sync() {
        // Syncing the global snapshot means advancing it.
        Snapshots.advanceGlobalSnapshot();
    }

    @Override
    public Snapshot takeNestedMutable(Function1 readObserver) {
        TransformLambda transform = new TransformLambda(6, readObserver);
        // Only the read observer is wrapped. The cast requires the new snapshot to be a
        // ReadonlySnapshot.
        return (ReadonlySnapshot) Snapshots.takeNewGlobalSnapshot(new IndexedFunction(2, transform));
    }

    public GlobalSnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, Function1 writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }
}
