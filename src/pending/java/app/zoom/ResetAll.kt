/*
 * Snaps the zoom state back to scale 1 and zero offsets, each in its own child coroutine, pinning
 * both offset bounds to zero before their snaps launch.
 */
package app.zoom

import coroutines.LaunchScope
import coroutines.launchChild

class ResetAll(private val owner: ZoomState) {
    /**
     * @return job of the vertical offset reset
     */
    suspend fun LaunchScope.reset(): Any {
        with(owner) {
            launchChild {
                scale.snapTo(1f)
            }
            x.setBounds(0f, 0f)
            launchChild {
                x.snapTo(0f)
            }
            y.setBounds(0f, 0f)
            return launchChild {
                y.snapTo(0f)
            }
        }
    }
}
