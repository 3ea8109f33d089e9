/*
 * Composable body that assembles a TravelScaffold screen from a top bar, bottom bar and content,
 * each an instance of a lambda class built from the captured fields. A composition may be skipped,
 * depending on the changed flags and the composer. Otherwise it remembers a FlagCallback keyed on
 * isActive, wraps ScaffoldTopBar, ScaffoldBottomBar and ScaffoldBody in remembered composable
 * lambdas, and passes them with the callback and modifier to TravelScaffold_1ed15RE. Several
 * sections share fields such as controller, context, hostState and isActive.
 */
package app.provider

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.x1_2
import androidx.compose.foundation.lazy.LazyListState
import criteria.Criteria
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import m0.s_2
import news.NewsHandler
import X.L6_2
import X.s5_2

class YadoNewsContent(
    val modifier: s_2,
    val isActive: Boolean,
    val sharedHeaderState: x1_2,
    val headerAction: Function0<*>,
    val controller: ScreenController,
    val scope: CoroutineScope,
    val headerState: x1_2,
    val context: Context,
    val hostState: L6_2,
    val firstFooterText: String,
    val secondFooterText: String,
    val thirdFooterText: String,
    val sharedFooterState: l0_2,
    val criteria: Criteria,
    val bodyNumber: Long,
    val bodyText: String,
    val bodyOptionalNumber: Int?,
    val firstBodyValue: l0_2,
    val onBodyEvent: Function1<*, *>,
    val newsHandler: NewsHandler,
    val firstBodyHandle: s5_2,
    val bodyRef: Ref.ObjectRef<*>,
    val secondBodyHandle: s5_2,
    val firstBodyState: x1_2,
    val secondBodyValue: l0_2,
    val secondBodyState: x1_2,
    val thirdBodyState: x1_2,
    val fourthBodyState: x1_2,
    val fifthBodyState: x1_2,
    val sixthBodyState: x1_2,
    val seventhBodyState: x1_2,
    val eighthBodyState: x1_2,
    val ninthBodyState: x1_2,
    val tenthBodyState: x1_2,
    val eleventhBodyState: x1_2,
    val twelfthBodyState: x1_2,
    val thirdBodyValue: l0_2,
    val fourthBodyValue: l0_2,
    val listState: LazyListState,
    val thirdBodyHandle: s5_2,
    val bodyScope: CoroutineScope,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2) {
            val impl = composer as t_2
            // Even with matching flags, composition goes on unless impl.F() returns true.
            if (impl.F()) {
                impl.V()
                return
            }
        }
        val impl = composer as t_2
        // Callback remembered per isActive value
        impl.c0(-810646262)
        val key = isActive
        val keyChanged = impl.j(key)
        var remembered = impl.P()
        // When impl.j reports a changed isActive, or the stored slot is n_2.a, a new
        // FlagCallback(0, key) is created and handed to impl.n0; otherwise the earlier instance is
        // reused.
        if (keyChanged || remembered === n_2.a) {
            remembered = FlagCallback(0, key)
            impl.n0(remembered)
        }
        val callback = remembered as Function0<*>
        impl.s(false)
        // Each fixed integer key tells the three remembered lambdas apart; true marks them as
        // tracked.
        val topBar: ComposableLambda = rememberComposableLambda(
            -1567108639, true,
            ScaffoldTopBar(sharedHeaderState, headerAction, controller, isActive, scope, headerState, context, hostState),
            impl, 54
        )
        val bottomBar: ComposableLambda = rememberComposableLambda(
            1887620767, true,
            ScaffoldBottomBar(hostState, context, sharedFooterState, firstFooterText, secondFooterText, thirdFooterText),
            impl, 54
        )
        // The body receives most fields, including isActive and sharedHeaderState, which the top
        // bar also gets, and hostState, context and sharedFooterState, which the bottom bar also
        // gets.
        val body: ComposableLambda = rememberComposableLambda(
            -1182936306, true,
            ScaffoldBody(
                criteria, bodyNumber, bodyText, bodyOptionalNumber, isActive, firstBodyValue, onBodyEvent,
                newsHandler, firstBodyHandle, bodyRef, secondBodyHandle, firstBodyState, secondBodyValue,
                sharedHeaderState, secondBodyState, thirdBodyState, fourthBodyState, fifthBodyState,
                sixthBodyState, seventhBodyState, eighthBodyState, ninthBodyState, tenthBodyState,
                eleventhBodyState, twelfthBodyState, controller, thirdBodyValue, fourthBodyValue, context,
                hostState, sharedFooterState, scope, listState, thirdBodyHandle, bodyScope
            ),
            impl, 54
        )
        // Arguments are positional: modifier, callback, topBar and bottomBar come first, and body
        // comes last before the composer.
        TravelScaffoldKt.TravelScaffold_1ed15RE(
            modifier, callback, topBar, null, bottomBar, null, 0, 0L, 0L, null, false, body, impl,
            24960, 48, 2024
        )
    }
}
