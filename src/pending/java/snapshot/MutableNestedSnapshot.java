/*
 * Wraps a parent snapshot, or the global snapshot when the parent is null, and adds its own read
 * observer. Identity, invalid set, read-only state, syncing and modification records all come from
 * parentOrGlobal; only the merged read observer belongs to this object. It is built with id 0, so
 * the base constructor pins nothing. Dispose can optionally pass on to the parent, which lets a
 * wrapper own the snapshot it wraps.
 */
package snapshot;

import kotlin.jvm.functions.Function1;

import runtime.ThreadId;

public final class MutableNestedSnapshot extends Snapshot {
    public final boolean forwardsDispose;
    public final long id0;
    public final Snapshot parent;
    /**
     * Holds the observer produced by merging the caller's observer with the parent's or global
     * one; this is what getReadObserver returns.
     */
    public Function1 readObserver;

    public MutableNestedSnapshot(Snapshot parent, Function1 readObserver, boolean forwardsDispose) {
        EmptyLambda emptyLambda = Snapshots.emptyLambda;
        super(0L, SnapshotIdSet.EMPTY);
        this.parent = parent;
        this.forwardsDispose = forwardsDispose;
        // Without a parent observer the global snapshot's observer is merged in.
        Function1 parentReadObserver;
        if (parent == null || (parentReadObserver = parent.getReadObserver()) == null) {
            parentReadObserver = Snapshots.globalSnapshot.readObserver;
        }
        this.readObserver = Snapshots.mergeReadObservers(readObserver, parentReadObserver, false);
        // Records the id of the thread that built this snapshot.
        this.id0 = ThreadId.current();
    }

    /**
     * Resolved on each call, so a null parent always means the current Snapshots.globalSnapshot
     * rather than one captured at construction.
     */
    public final Snapshot parentOrGlobal() {
        Snapshot snapshot = this.parent;
        return snapshot == null ? Snapshots.globalSnapshot : snapshot;
    }

    @Override
    public void dispose() {
        // The base dispose is not called. With id 0 the pinned index is already -1, so there is no
        // pin to release.
        disposed = true;
        if (this.forwardsDispose) {
            Snapshot snapshot = this.parent;
            if (snapshot != null) {
                snapshot.dispose();
            }
        }
    }

    @Override
    public SnapshotIdSet invalidSet() {
        return parentOrGlobal().invalidSet();
    }

    @Override
    public Function1 getReadObserver() {
        return this.readObserver;
    }

    /**
     * No write observer is reported here, even when the parent has one.
     */
    @Override
    public Function1 getWriteObserver() {
        return null;
    }

    @Override
    public boolean isReadOnly() {
        return parentOrGlobal().isReadOnly();
    }

    @Override
    public long getId() {
        return parentOrGlobal().getId();
    }

    @Override
    public void retainRef() {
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
        parentOrGlobal().sync();
    }

    @Override
    public void recordModified(StateObject stateObject) {
        parentOrGlobal().recordModified(stateObject);
    }

    /**
     * Merges the caller's observer with this one and takes a fresh nested snapshot from the parent
     * with no observer of its own. It then wraps that snapshot with forwardsDispose true, so
     * disposing the wrapper also disposes the inner snapshot.
     */
    @Override
    public Snapshot takeNestedMutable(Function1 readObserver) {
        Function1 mergedReadObserver = Snapshots.mergeReadObservers(readObserver, this.readObserver, true);
        return Snapshots.newNestedMutableSnapshot(parentOrGlobal().takeNestedMutable(null), mergedReadObserver, true);
    }
}
