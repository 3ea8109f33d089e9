/*
 * A read-only snapshot whose lifetime is reference counted. It starts with one reference, each
 * nested snapshot retains one more, and the id is closed when the count reaches zero.
 */
package snapshot;

import kotlin.jvm.functions.Function1;

public final class ReadonlySnapshot extends Snapshot {
    public final Function1 readObserver;
    /**
     * For example, the count is 1 on creation and 2 after one nested snapshot is taken. It drops
     * to 1 when that child is disposed and to 0 when this snapshot is disposed, at which point
     * close runs.
     */
    public int refCount;

    public ReadonlySnapshot(long id, SnapshotIdSet invalid, Function1 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    @Override
    public void dispose() {
        // The disposed guard makes a second dispose a no-op, so the creator's reference is dropped
        // only once.
        if (!disposed) {
            releaseRef();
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
        this.refCount++;
    }

    @Override
    public void releaseRef() {
        int count = this.refCount - 1;
        this.refCount = count;
        if (count == 0) {
            close();
        }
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
        // Registration happens before the child's constructor retains this snapshot.
        Snapshots.registerSnapshot(this);
        return new ReadonlyNestedSnapshot(id, invalid, Snapshots.mergeReadObservers(observer, this.readObserver, true), this);
    }
}
