/*
 * Suspending extension on s5_2 whose whole body is one b() call.
 */
package app.ui2

import X.s5_2

suspend fun s5_2.secondSuspend() {
    b()
}
