/*
 * Presents the range of a shared int array from start inclusive to end exclusive as a fixed-size
 * List of boxed Integers. Reads box each element, set writes straight into the array, and subList
 * makes a further view over the same array with shifted bounds. Changes therefore show in every
 * view and in the array. The constructor takes the bounds without checking them.
 */
package primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArraySubList extends AbstractList implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArraySubList(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        // Non-Integer arguments, null included, are never contained; an Integer is looked up in
        // the range through Z1.a_2.t, and a result of -1 counts as absent.
        if (obj instanceof Integer) {
            return Z1.a_2.t(this.array, ((Number) obj).intValue(), this.start, this.end) != -1;
        }
        return false;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Other list types fall back to AbstractList's element-by-element comparison, while two of
        // these views compare their ranges directly without boxing, each read at its own offset.
        if (!(obj instanceof IntArraySubList)) {
            return super.equals(obj);
        }
        IntArraySubList intArraySubList = (IntArraySubList) obj;
        int size = size();
        if (intArraySubList.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.array[this.start + i] != intArraySubList.array[intArraySubList.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        a.a_2.q(index, size());
        return Integer.valueOf(this.array[this.start + index]);
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final int hashCode() {
        int hash = 1;
        // Applies the List.hashCode formula over the range; a view holding just 5 gives 1*31+5 =
        // 36.
        for (int index = this.start; index < this.end; index++) {
            hash = (hash * 31) + this.array[index];
        }
        return hash;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int found = Z1.a_2.t(this.array, ((Number) obj).intValue(), this.start, this.end);
            if (found < 0) {
                return -1;
            }
            // Converts the found array position into a view index, e.g. position 4 in a view
            // starting at 3 gives 1.
            return found - this.start;
        }
        return -1;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean isEmpty() {
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Number) obj).intValue();
            // Scans backward from end-1 down to start; for the array {4, 7, 4} with start 1 and
            // end 3, lastIndexOf(4) stops at position 2 and returns 1.
            int index = this.end - 1;
            while (true) {
                int start = this.start;
                if (index < start) {
                    index = -1;
                    break;
                } else if (this.array[index] == intValue) {
                    break;
                } else {
                    index--;
                }
            }
            return index < 0 ? -1 : index - this.start;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object obj) {
        // A non-Integer argument fails this cast, and a null one fails requireNonNull after the
        // old value is read but before the array is written, which leaves the array unchanged.
        Integer num = (Integer) obj;
        a.a_2.q(index, size());
        int position = this.start + index;
        int[] values = this.array;
        Integer previous = Integer.valueOf(values[position]);
        Objects.requireNonNull(num);
        values[position] = num.intValue();
        return previous;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        a.a_2.u(fromIndex, toIndex, size());
        // Equal bounds give the shared empty list instead of a zero-length view, so every view
        // built here holds at least one element, which isEmpty and toString rely on.
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        int start = this.start;
        // Bounds are offset by this view's start: for a view starting at 2, subList(1, 3) covers
        // positions 3 and 4 of the same array.
        return new IntArraySubList(this.array, start + fromIndex, start + toIndex);
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.array[this.start]);
        int start = this.start;
        int end = this.end;
        for (int index = start + 1; index < end; index++) {
            sb.append(", ");
            sb.append(this.array[index]);
        }
        sb.append(']');
        String result = sb.toString();
        return result;
    }
}
