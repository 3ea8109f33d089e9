/*
 * Holds the semaphore settings read through Be.h_2.j, the marker objects that are stored in
 * segment cells, and a factory for k that starts with zero acquired permits.
 */
package Ge;

import Be.A_2;

public abstract class l_2 {
    public static final int a = Be.h_2.j(100, "kotlinx.coroutines.semaphore.maxSpinCycles", 12);
    public static final A_2 b = new A_2("PERMIT", 0, false);
    public static final A_2 c = new A_2("TAKEN", 0, false);
    public static final A_2 d = new A_2("BROKEN", 0, false);
    public static final A_2 e = new A_2("CANCELLED", 0, false);
    public static final int f = Be.h_2.j(16, "kotlinx.coroutines.semaphore.segmentSize", 12);

    public static k a(int permits) {
        return new k(permits, 0);
    }
}
