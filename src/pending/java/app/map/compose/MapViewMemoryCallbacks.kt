package app.map.compose

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import s7.i_2

/**
 * [ComponentCallbacks2] which forwards low-memory signals to the map view.
 */
public class MapViewMemoryCallbacks(val map: i_2) : ComponentCallbacks2 {

    /**
     * Configuration changes need nothing from the map view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        map.a()
    }

    /**
     * Every trim level, however mild, triggers the same call as onLowMemory.
     */
    override fun onTrimMemory(level: Int) {
        map.a()
    }
}
