package app.booking.overview

import D.L0_2
import F.S_2
import W0.Z_2
import androidx.compose.runtime.A1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.ui.dispatch.ActionCallback
import app.ui.dispatch.ComposeCallback
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.AnimatedHeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.TitleColor
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.pet.ui.PageState

/**
 * Scaffold content: a box with the scaffold padding, holding a lazy list with an animated header
 * drawn over it.
 */
class BookingHeaderLayout(
    @JvmField val listState: S_2,
    @JvmField val pageState: PageState,
    @JvmField val modifier: m0.s_2,
    @JvmField val onEvent: Function1<*, *>
) : Function3<L0_2, o_2, Int, Unit> {
    override fun invoke(padding: L0_2, composer: o_2, changed: Int) {
        // The low three bits of changed describe padding. If they are unset, the composer is
        // asked: 4 means changed, 2 means the same.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as t_2).i(padding)) 4 else 2) else changed
        // This pattern means padding is known to be unchanged, so the whole body may be skipped
        // when the composer allows it.
        if ((dirty and 0x5b) == 18) {
            val skipping = composer as t_2
            if (skipping.F()) {
                skipping.V()
                return
            }
        }
        // Box with the scaffold padding applied
        val modifierCompanion = m0.p_2.d
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding)
        val boxPolicy = D.v_2.c(m0.c_2.a, false)
        val compositeKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as t_2
        val localMap = composerImpl.o()
        val materializedModifier = m0.a_2.c(composer, paddedModifier)
        val nodeFactory = L0.k.b
        val applier = composerImpl.a
        // Opens the box node. When inserting, the node is created from the factory; otherwise the
        // existing node is reused.
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.q0()
        }
        A1_2.a(composer, boxPolicy, L0.k.f)
        A1_2.a(composer, localMap, L0.k.e)
        val setCompositeKeyHash = L0.k.g
        // The key hash is written only for a new node or when it differs from the stored one.
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            kotlin.collections.unsigned.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        A1_2.a(composer, materializedModifier, L0.k.d)

        // Content list
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val arrangement = D.o_2.a
        val theme = TravelTheme.INSTANCE
        val themeFlags = TravelTheme.`$stable`
        val verticalArrangement = D.o_2.g(theme.getSpacing(composer, themeFlags).getMedium3_D9Ej5fM())
        // The list content lambda is rebuilt only when the page state, modifier or callback
        // changes, so LazyColumn does not get a new lambda on every recomposition.
        composerImpl.c0(-386509280)
        val state = pageState
        val changedState = composerImpl.i(state)
        val contentModifier = modifier
        val changedModifier = changedState or composerImpl.i(contentModifier)
        val callback = onEvent
        val invalid = changedModifier or composerImpl.i(callback)
        var listContent = composerImpl.P()
        val empty = androidx.compose.runtime.n_2.a
        if (invalid || listContent == empty) {
            listContent = ComposeCallback(state, contentModifier, callback, 9)
            composerImpl.n0(listContent)
        }
        val content = listContent as Function1<*, *>
        composerImpl.s(false)
        // The header below gets the same listState, so both read one scroll position.
        F.e_2.LazyColumn(fillMaxSize, listState, null, false, verticalArrangement, null, null, false, null, content, composer, 6, 492)

        // Header over the list
        val titleText = state.header.title
        val titleModifier = androidx.compose.foundation.layout.a_2.p(
            modifierCompanion, theme.getSpacing(composer, themeFlags).getSmall3_D9Ej5fM(), 0.0f,
            0.0f, 0.0f, 14
        )
        val titleStyle = Z_2.a(
            theme.getTypography(composer, themeFlags).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L,
            null, null, 16777211
        )
        val text = HeaderTitle.Text(titleText, null, 0L, 0, 0, titleStyle, null, titleModifier, 94, null)
        val white = t0.t_2.f
        val onCanvasPrimary = theme.getColors(composer, themeFlags).getOnCanvasPrimary_0d7_KjU()
        val color = TitleColor(white, onCanvasPrimary, null)
        val title = AnimatedHeaderTitle(text, color, true)
        val type = IconButtonType.Filled
        val back = HeaderNavigationIcon.Back(type)
        composerImpl.c0(-386434743)
        // The back-click handler is keyed on the callback alone.
        val changedCallback = composerImpl.i(callback)
        var navigationClick = composerImpl.P()
        if (changedCallback || navigationClick == empty) {
            navigationClick = ActionCallback(8, callback)
            composerImpl.n0(navigationClick)
        }
        val onNavigationClick = navigationClick as Function0<*>
        composerImpl.s(false)
        TravelHeaderKt.AnimatedTravelHeader_Hzv_svQ(
            title, listState, null, 0.0f, 0L, back, false, 0.0f, onNavigationClick, null, composer,
            HeaderNavigationIcon.Back.`$stable` shl 15, 732
        )
        // Closes the box node opened above.
        composerImpl.s(true)
    }
}
