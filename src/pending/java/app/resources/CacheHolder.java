/*
 * Owns one G_2 instance and calls its c() while holding this holder's monitor.
 */
package app.resources;

import androidx.collection.G_2;

import kotlin.Unit;

public final class CacheHolder {
    public final G_2 cache = new G_2();

    public final void clear() {
        // The lock only keeps out other code that also synchronizes on this same holder.
        synchronized (this) {
            this.cache.c();
            Unit unit = Unit.INSTANCE;
        }
    }
}
