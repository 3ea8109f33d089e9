/*
 * Holds an int array together with a size fixed to its length at construction, keeping the passed
 * array itself rather than a copy. equals compares the sizes and then each element, hashCode folds
 * the elements with the factor 31, and toString prints them bracketed and separated by commas.
 */
package primitives;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final int EMPTY_LENGTH;
    public final int[] array;
    public final int size;

    static {
        EMPTY_LENGTH = 0;
        new ImmutableIntArray(new int[0]);
    }

    public ImmutableIntArray(int[] array) {
        int length = array.length;
        this.array = array;
        this.size = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Different types or sizes fail at once; equal sizes go on to a pairwise comparison that
        // stops at the first mismatch.
        if ((obj instanceof ImmutableIntArray) && ((ImmutableIntArray) obj).size == this.size) {
            int size = this.size;
            int index = 0;
            while (index < size) {
                int next = index + 1;
                a.a_2.q(index, size);
                int value = this.array[index];
                a.a_2.q(index, ((ImmutableIntArray) obj).size);
                if (value != ((ImmutableIntArray) obj).array[index]) {
                    return false;
                }
                index = next;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Uses the List.hashCode formula; for {1, 2} the hash goes 1*31+1 = 32, then 32*31+2 =
            // 994.
            hash = (hash * 31) + this.array[index];
        }
        return hash;
    }

    @Override
    public final String toString() {
        int size = this.size;
        // An empty array prints "[]"; otherwise the first element goes in before the loop so that
        // commas sit only between elements, e.g. "[1, 2]".
        if (size == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(size * 5);
        sb.append('[');
        sb.append(this.array[0]);
        for (int index = 1; index < size; index++) {
            sb.append(", ");
            sb.append(this.array[index]);
        }
        sb.append(']');
        String result = sb.toString();
        return result;
    }
}
