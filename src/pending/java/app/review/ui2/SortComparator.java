/*
 * Orders two kinds of items, chosen by mode: mode 0 sorts AvailableMonth values by month number,
 * and any other mode sorts ReviewReply values by sortKey from high to low.
 */
package app.review.ui2;

import java.util.Comparator;

import app.review.models.AvailableMonth;
import app.review.models.ReviewReply;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                // Only month.getValue() is compared, so two items whose months give the same value
                // compare equal whatever their year. Passing the wrong element type throws
                // ClassCastException.
                return ComparisonsKt.compareValues(((AvailableMonth) first).yearMonth.month.getValue(), ((AvailableMonth) second).yearMonth.month.getValue());
            default:
                // Descending order.
                return ComparisonsKt.compareValues(((ReviewReply) second).sortKey, ((ReviewReply) first).sortKey);
        }
    }
}
