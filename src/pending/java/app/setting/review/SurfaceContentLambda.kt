/*
 * Serves as a composable lambda that draws a TravelSurface whose content is a ComposableContent
 * built from all sixteen captured constructor values. The constructor only stores the values, and
 * invoke passes them on unchanged in declaration order.
 */
package app.setting.review

import X.s5_2
import android.content.Context
import androidx.appcompat.app.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.x1_2
import app.profile.models.UserInfo
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import we.E_2

/**
 * Implements Function3 so instances can be called as composable content; none of the sixteen
 * properties is read anywhere except in invoke.
 */
class SurfaceContentLambda(
    val activity: v.L0_2,
    val api: UserInfo,
    val context: l0_2,
    val dialogState: l0_2,
    val callback: x1_2,
    val viewModel: s5_2,
    val content: l0_2,
    val state: x1_2,
    val errorMessage: PostReviewViewModel,
    val isDialogVisible: i_2,
    val function: x1_2,
    val context2: SearchNavigation,
    val action: Context,
    val role: l0_2,
    val message: String,
    val callback2: E_2
) : Function3<D.L0_2, Composer, Int, Unit> {

    /**
     * The it argument is never used; only the composer and the changed flags decide whether
     * anything is drawn.
     */
    override fun invoke(it: D.L0_2, composer: Composer, changed: Int) {
        // Nothing changed: let the composer reuse the previous result
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Jumping to the group end keeps the previous output in place instead of emitting the
            // surface again.
            composer.skipToGroupEnd()
            return
        }
        // Other TravelSurface arguments stay at null or zero, and the content lambda is remembered
        // under a fixed key so it is reused across recompositions.
        TravelSurface(null, 0L, 0L, null, null, rememberComposableLambda(1068592605, true, ComposableContent(activity, api, context, dialogState, callback, viewModel, content, state, errorMessage, isDialogVisible, function, context2, action, role, message, callback2), composer, 54), composer, 196608, 31)
    }
}
