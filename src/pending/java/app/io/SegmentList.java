/*
 * List view over a ByteString array, paired with a parallel int array of indexes. get and size
 * come straight from the array, and the lookup methods accept only ByteString arguments.
 */
package app.io;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class SegmentList extends AbstractList implements RandomAccess {
    public static final int NONE;
    public final ByteString[] byteStrings;
    public final int[] indexes;

    static {
        NONE = 0;
    }

    public SegmentList(ByteString[] byteStrings, int[] indexes) {
        this.byteStrings = byteStrings;
        this.indexes = indexes;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-ByteString arguments answer false here and -1 in indexOf and lastIndexOf. Without
        // the check, the cast would throw ClassCastException.
        return !(element instanceof ByteString) ? false : super.contains((ByteString) element);
    }

    @Override
    public final Object get(int index) {
        return this.byteStrings[index];
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) element);
    }
}
