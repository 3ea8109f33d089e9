/*
 * An N_2 with no state. Every O_2 equals every other, and all share hash code Integer.hashCode(1),
 * which is 1.
 */
package H;

public final class O_2 implements N_2 {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof O_2) {
            ((O_2) other).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
