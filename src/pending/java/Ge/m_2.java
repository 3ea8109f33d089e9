/*
 * A y_2 segment whose cells live in an AtomicReferenceArray sized by l_2.f, so every m_2 has the
 * same number of cells.
 */
package Ge;

import Be.y_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class m_2 extends y_2 {
    public final AtomicReferenceArray h;

    public m_2(long id, m_2 previous, int count) {
        super(id, previous, count);
        this.h = new AtomicReferenceArray(l_2.f);
    }

    @Override
    public final int g() {
        // Reports the same l_2.f used to size h, so the inherited logic's cell count always
        // matches the array length.
        return l_2.f;
    }

    @Override
    public final void h(int index, CoroutineContext context) {
        // Stores the l_2.e marker in the cell before calling the inherited i(), so i() already
        // sees the cell marked.
        this.h.set(index, l_2.e);
        i();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.f + ", hashCode=" + hashCode() + "]";
    }
}
