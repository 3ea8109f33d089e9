/*
 * Immutable SyncStatus value with field-based equality: two instances are equal exactly when both
 * current and total match. The constructor stores any ints unchecked, including a current value
 * above total.
 */
package app.bookmark;

// Sync progress: how many bookmarks of the total are done.
public final class SyncingStatus_Syncing implements SyncStatus {

    public final int current;
    public final int total;

    public SyncingStatus_Syncing(int current, int total) {
        this.current = current;
        this.total = total;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SyncingStatus_Syncing)) return false;
        SyncingStatus_Syncing other = (SyncingStatus_Syncing) o;
        if (this.current != other.current) return false;
        return this.total == other.total;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so current 2 and total 5 give 2 * 31 + 5 = 67;
        // toString for that value is "Syncing(current=2, total=5)".
        return Integer.hashCode(this.current) * 31 + Integer.hashCode(this.total);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Syncing(current=").append(this.current).append(", total=");
        return builder.append(this.total).append(")").toString();
    }
}
