/*
 * Shows getLambda_7 from the ButtonKt singletons inside a TravelSurface, behind the usual skip
 * check.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class `ComposableSingletons$ButtonKt$11` : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        // 31 defaults the first five arguments, and 196608, which is 3 shifted by 16, marks the
        // sixth.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
            `ComposableSingletons$ButtonKt`.INSTANCE.`getLambda_7$foundation_release`(), composer, 196608, 31)
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$ButtonKt$11`()
    }
}
