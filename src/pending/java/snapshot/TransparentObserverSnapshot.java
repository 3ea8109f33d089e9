/*
 * A mutable wrapper that adds read and write observers over a parent MutableSnapshot, or over the
 * global snapshot when there is no parent. Identity, invalid set, read-only state, write count,
 * writable and modified data, sync and modification records all come from parentOrGlobal. Setting
 * the id or invalid set, applying changes and reference counting are refused. The readOnly flag
 * leaves isReadOnly alone and only decides how nested snapshots are taken.
 */
package snapshot;

import androidx.collection.U_2;

import kotlin.jvm.functions.Function1;

import runtime.ThreadId;

public final class TransparentObserverSnapshot extends MutableSnapshot {
    public final boolean forwardsDispose;
    public final long id0;
    public final MutableSnapshot parent;
    public final boolean readOnly;
    public Function1 readObserver;
    public Function1 writeObserver;

    public TransparentObserverSnapshot(MutableSnapshot parent, Function1 readObserver, Function1 writeObserver, boolean readOnly, boolean forwardsDispose) {
        EmptyLambda emptyLambda = Snapshots.emptyLambda;
        SnapshotIdSet empty = SnapshotIdSet.EMPTY;
        // Without a parent observer the global snapshot's observers are merged in.
        Function1 parentReadObserver;
        // Finds the parent's read observer through getReadObserverBase rather than
        // getReadObserver.
        if (parent == null || (parentReadObserver = parent.getReadObserverBase()) == null) {
            parentReadObserver = Snapshots.globalSnapshot.readObserver;
        }
        // The readOnly flag is passed through to the merge.
        Function1 mergedReadObserver = Snapshots.mergeReadObservers(readObserver, parentReadObserver, readOnly);
        Function1 parentWriteObserver;
        if (parent == null || (parentWriteObserver = parent.getWriteObserver()) == null) {
            parentWriteObserver = Snapshots.globalSnapshot.writeObserver;
        }
        // Id 0 means the base constructor pins nothing, and invalidSet is overridden, so the empty
        // set is never consulted.
        super(0L, empty, mergedReadObserver, Snapshots.mergeWriteObservers(writeObserver, parentWriteObserver));
        this.parent = parent;
        this.readOnly = readOnly;
        this.forwardsDispose = forwardsDispose;
        // Copies the observers the base constructor stored, so the getters here return the merged
        // values.
        this.readObserver = super.readObserver;
        this.writeObserver = super.writeObserver;
        this.id0 = ThreadId.current();
    }

    /**
     * Resolved on each call, so a null parent always means the current global snapshot.
     */
    public final MutableSnapshot parentOrGlobal() {
        MutableSnapshot mutableSnapshot = this.parent;
        return mutableSnapshot == null ? Snapshots.globalSnapshot : mutableSnapshot;
    }

    @Override
    public void applyChanges(U_2 indexedSet) {
        Composer.throwUnsupported();
        throw null;
    }

    @Override
    public void dispose() {
        disposed = true;
        // Disposes the parent only when this wrapper owns it. Nested wrappers built by this class
        // set forwardsDispose to true for that purpose.
        if (this.forwardsDispose) {
            MutableSnapshot mutableSnapshot = this.parent;
            if (mutableSnapshot != null) {
                mutableSnapshot.dispose();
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

    @Override
    public Function1 getReadObserverBase() {
        return this.readObserver;
    }

    /**
     * Reports the parent's state; the readOnly field plays no part here.
     */
    @Override
    public boolean isReadOnly() {
        return parentOrGlobal().isReadOnly();
    }

    @Override
    public long getId() {
        return parentOrGlobal().getId();
    }

    @Override
    public int getWriteCount() {
        return parentOrGlobal().getWriteCount();
    }

    @Override
    public Function1 getWriteObserver() {
        return this.writeObserver;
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
    public Composer getWritable() {
        // Writes land in the parent's or the global snapshot, and the global one throws here.
        return parentOrGlobal().getWritable();
    }

    @Override
    public U_2 getModified() {
        return parentOrGlobal().getModified();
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
     * The invalid set and id always come from parentOrGlobal, so setting them on this wrapper is
     * refused.
     */
    @Override
    public void setInvalid(SnapshotIdSet snapshotIdSet) {
        Composer.throwUnsupported();
        throw null;
    }

    @Override
    public void setId(long id) {
        Composer.throwUnsupported();
        throw null;
    }

    @Override
    public void setWriteCount(int i) {
        parentOrGlobal().setWriteCount(i);
    }

    @Override
    public MutableSnapshot takeNestedSnapshot(Function1 readObserver, Function1 writeObserver) {
        // Both observers are merged with this wrapper's own before either branch runs.
        Function1 mergedReadObserver = Snapshots.mergeReadObservers(readObserver, this.readObserver, true);
        Function1 mergedWriteObserver = Snapshots.mergeWriteObservers(writeObserver, this.writeObserver);
        // When not read-only, the parent takes a nested snapshot carrying only the write observer.
        // A new wrapper then adds the read observer on top and disposes that nested snapshot along
        // with itself.
        if (!this.readOnly) {
            MutableSnapshot nested = parentOrGlobal().takeNestedSnapshot(null, mergedWriteObserver);
            return new TransparentObserverSnapshot(nested, mergedReadObserver, null, false, true);
        }
        // When read-only, the parent takes the nested snapshot directly with both merged
        // observers, and no wrapper is added.
        return parentOrGlobal().takeNestedSnapshot(mergedReadObserver, mergedWriteObserver);
    }

    @Override
    public Snapshot takeNestedMutable(Function1 readObserver) {
        // Uses the same split with only a read observer. A mutable wrapper owns a fresh nested
        // snapshot, while a read-only one hands the merged observer straight to the parent.
        Function1 mergedReadObserver = Snapshots.mergeReadObservers(readObserver, this.readObserver, true);
        if (!this.readOnly) {
            return Snapshots.newNestedMutableSnapshot(parentOrGlobal().takeNestedMutable(null), mergedReadObserver, true);
        }
        return parentOrGlobal().takeNestedMutable(mergedReadObserver);
    }
}
