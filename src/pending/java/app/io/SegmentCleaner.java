/*
 * Background thread that repeatedly takes a segment from ByteStringFactory.awaitSegment while
 * holding Segment.lock, then processes it. It stops only when the sentinel segment arrives.
 */
package app.io;

import java.util.concurrent.locks.ReentrantLock;

import support.ByteStringFactory;

public final class SegmentCleaner extends Thread {
    @Override
    public final void run() {
        while(true) {
            // An interrupt is caught outside the inner loop and the outer loop restarts, so an
            // interrupt alone never ends the thread.
            try {
                while(true) {
                    ReentrantLock lock = Segment.lock;
                    lock.lock();

                    Segment segment;
                    try {
                        segment = ByteStringFactory.awaitSegment();
                        // The sentinel marks the end of the work; clear it and stop.
                        if (segment == Segment.sentinel) {
                            Segment.sentinel = null;
                            return;
                        }
                    } finally {
                        // The lock is released before process runs, so processing never holds
                        // Segment.lock. A null result just loops again.
                        lock.unlock();
                    }

                    if (segment != null) {
                        segment.process();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public SegmentCleaner(String name) {
        super(name);
    }
}
