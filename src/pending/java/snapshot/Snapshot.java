/*
 * Base of the snapshot types: it holds an id, an invalid-id set, a disposed flag and a pinned
 * index into Snapshots.pinningTable. Constructing with a nonzero id pins one id under
 * Snapshots.lock. dispose and releaseResources drop that pin, and close also removes the id from
 * Snapshots.openSnapshots. Subclasses supply observers, read-only state, reference counting and
 * nesting.
 */
package snapshot;

import context.PointsContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class Snapshot {
    public boolean disposed;
    public SnapshotIdSet invalid;
    public long id;
    /**
     * Holds the slot returned by the pinning table, or -1 when nothing is pinned.
     */
    public int pinnedIndex;

    public Snapshot(long id, SnapshotIdSet invalid) {
        this.invalid = invalid;
        this.id = id;
        EmptyLambda emptyLambda = Snapshots.emptyLambda;
        int index;
        // Id 0, which the nested wrappers pass, skips pinning altogether.
        if (id != 0L) {
            // Pins the lowest invalid id, or this snapshot's own id when none is invalid.
            SnapshotIdSet invalidSet = invalidSet();
            long[] belowBound = invalidSet.belowBound;
            if (belowBound != null) {
                id = belowBound[0];
            } else {
                long lowerSet = invalidSet.lowerSet;
                long lowerBound = invalidSet.lowerBound;
                if (lowerSet != 0L) {
                    // For example, lowerBound 128 with lowerSet 0b1000 gives 128 + 3 = 131.
                    id = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = invalidSet.upperSet;
                    if (upperSet != 0L) {
                        // The upper word covers the 64 ids after the lower word. For example,
                        // lowerBound 128 with upperSet 1 gives 192.
                        lowerBound += (long) 64;
                        id = Long.numberOfTrailingZeros(upperSet) + lowerBound;
                    }
                }
            }
            synchronized (Snapshots.lock) {
                // The table is shared, so additions happen under the same lock that guards
                // release.
                index = Snapshots.pinningTable.add(id);
            }
        } else {
            index = -1;
        }
        this.pinnedIndex = index;
    }

    public void advanceGlobal() {
        Snapshots.openSnapshots = Snapshots.openSnapshots.clear(getId());
    }

    /**
     * Returns the top of the thread's snapshot context as it stood before this snapshot is removed
     * from it.
     */
    public final Snapshot pop() {
        PointsContext tree = Snapshots.threadSnapshot;
        Snapshot value = (Snapshot) tree.peek();
        tree.remove(this);
        return value;
    }

    public final void releaseIndex() {
        int index = this.pinnedIndex;
        // Resetting to -1 makes a repeated call a no-op, so this object never releases a pin
        // twice.
        if (index >= 0) {
            Snapshots.releasePinnedSnapshot(index);
            this.pinnedIndex = -1;
        }
    }

    public void dispose() {
        this.disposed = true;
        synchronized (Snapshots.lock) {
            releaseIndex();
            Unit unit = Unit.INSTANCE;
        }
    }

    public SnapshotIdSet invalidSet() {
        return invalid;
    }

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    public abstract boolean isReadOnly();

    public long getId() {
        return id;
    }

    public abstract void retainRef();

    public abstract void releaseRef();

    public abstract void sync();

    public abstract void recordModified(StateObject stateObject);

    public void releaseResources() {
        releaseIndex();
    }

    public void setInvalid(SnapshotIdSet snapshotIdSet) {
        this.invalid = snapshotIdSet;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Only subclasses that track writes accept a count; the base reports 0.
     */
    public void setWriteCount(int i) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public int getWriteCount() {
        return 0;
    }

    public abstract Snapshot takeNestedMutable(Function1 function1);

    /**
     * Removes this id from the open set and then drops the pin, both under one lock, so no other
     * locked step sees one change without the other.
     */
    public final void close() {
        synchronized (Snapshots.lock) {
            advanceGlobal();
            releaseResources();
            Unit unit = Unit.INSTANCE;
        }
    }

    public static void unregisterSnapshot(Snapshot snapshot) {
        Snapshots.threadSnapshot.remove(snapshot);
    }
}
