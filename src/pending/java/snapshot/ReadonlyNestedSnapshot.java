/*
 * A read-only child whose parent stays alive through reference counting. The constructor retains
 * the parent and dispose releases it, so the parent must support retainRef and releaseRef. Writes
 * are rejected and sync does nothing.
 */
package snapshot;

import kotlin.jvm.functions.Function1;

public final class ReadonlyNestedSnapshot extends Snapshot {
    public final Function1 readObserver;

    public final Snapshot parent;

    public ReadonlyNestedSnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, Snapshot parent) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        // A parent whose retainRef throws, such as a nested snapshot of this kind, cannot be used
        // here.
        parent.retainRef();
    }

    @Override
    public void dispose() {
        // The disposed guard makes repeated disposal a no-op, so the parent is released only once.
        if (!disposed) {
            // An id distinct from the parent's is closed here; a shared id is left to the parent's
            // own close.
            if (id != this.parent.getId()) {
                close();
            }
            this.parent.releaseRef();
            super.dispose();
        }
    }

    @Override
    public Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public Function1 getWriteObserver() {
        return null;
    }

    @Override
    public boolean isReadOnly() {
        return true;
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
    }

    @Override
    public void recordModified(StateObject stateObject) {
        EmptyLambda emptyLambda = Snapshots.emptyLambda;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public Snapshot takeNestedMutable(Function1 observer) {
        // Passes this.parent on rather than this object. Every grandchild therefore retains the
        // same root snapshot, whose counter tracks them all.
        return new ReadonlyNestedSnapshot(id, invalid, Snapshots.mergeReadObservers(observer, this.readObserver, true), this.parent);
    }
}
