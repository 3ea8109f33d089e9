/*
 * Wraps one float as a SizeContract value. equals compares with f_2.a, hashCode uses
 * Float.hashCode, and toString builds "Size(size=...)" via s_2.g and f_2.b.
 */
package app.ui2;

import j1.f_2;
import u0.s_2;

public final class SizeValue implements SizeContract {
    public final float size;

    public SizeValue(float size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Any non-SizeValue, null included, returns
        // false.
        if (this != obj) {
            if (obj instanceof SizeValue) {
                SizeValue other = (SizeValue) obj;
                if (f_2.a(size, other.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public final String toString() {
        return s_2.g("Size(size=", f_2.b(size), ")");
    }
}
