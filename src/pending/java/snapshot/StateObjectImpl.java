package snapshot;

import runtime.AtomicInt;

/**
 * Adds atomic bit flags to state objects; hasFlag is true when any bit of the mask is set.
 */
public abstract class StateObjectImpl implements StateObject {
    public final AtomicInt flags = new AtomicInt(0);

    public final boolean hasFlag(int i) {
        return (i & this.flags.get()) != 0;
    }

    /**
     * Returns early if any bit of the mask is already set, so flags 0b01 with mask 0b11 stays
     * 0b01. Otherwise the compare-and-set is retried until no concurrent change intervenes, so
     * flags 0b01 with mask 0b10 becomes 0b11.
     */
    public final void setFlag(int i) {
        AtomicInt flags = this.flags;
        int current;
        do {
            current = flags.get();
            if ((current & i) != 0) {
                return;
            }
        } while (!flags.compareAndSet(current, i | current));
    }
}
