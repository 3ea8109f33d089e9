package app.compose.ui;

import app.sync.MutexFactory;
import Ge.MutexLock;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance owns an AtomicReference starting at null plus its own MutexLock from
 * MutexFactory.create.
 */
public final class PendingCallHolder {
    public final AtomicReference pending = new AtomicReference(null);
    public final MutexLock lock = MutexFactory.create();
}
