/*
 * Composes the cancel policy section as an outer column. Its first child is a weighted column
 * holding the scrollable CancelPolicyView, and its optional second child is a footer column with a
 * contact button. CancelPolicyUiMapper builds the cards and detail from hotelInfo, userInfo,
 * contactInfo, bookingStatus and viewState, using the Context read from the composition.
 * CancelPolicyContent2 is passed to CancelPolicyView as its content lambda. Each column follows
 * the same steps in order: g0, then n or q0, then the measure policy, the local map, the key hash
 * when needed, and finally the modifier.
 */
package app.reservation.ui

import app.compose.lambda.ClickAction
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import filter.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonKt
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class CancelPolicySection(
    @JvmField val bookingStatus: BookingStatus,
    @JvmField val isCancelDisabled: Boolean,
    @JvmField val cancelUnavailableReason: String?,
    @JvmField val hotelInfo: CancelPayment,
    @JvmField val userInfo: CancelFee,
    @JvmField val contactInfo: ChipFilterState,
    @JvmField val viewState: BookmarkLoadedState,
    @JvmField val contactHotelLabel: String?,
    @JvmField val onContactHotel: Function1<String, Unit>
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // 0xb keeps bits 0, 1 and 3. For example, changed=2 gives 2, so the F()/V() early return
        // is tried, while changed=3 gives 3 and the section always recomposes.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.F()) {
                composerImpl.V()
                return
            }
        }
        val localContext = AndroidCompositionLocals_androidKt.b
        val composerImpl = composer as ComposerImpl
        // The value read through m is cast to Context. A different type would throw
        // ClassCastException before any layout is emitted.
        val context = composerImpl.m(localContext) as Context
        val modifier = m0.p_2.d
        val verticalArrangement = D.o_2.c
        val horizontalAlignment = m0.c_2.m

        // Outer column
        val outerMeasurePolicy = D.F_2.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
        // The key hash and local map are taken before the column starts, so they describe this
        // position in the composition.
        val outerKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composerImpl, 0)
        val outerLocalMap = composerImpl.o()
        val outerModifier = m0.a_2.c(composerImpl, modifier)
        val nodeConstructor = L0.k.b
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = L0.k.f
        androidx.compose.runtime.A1_2.a(composerImpl, outerMeasurePolicy, setMeasurePolicy)
        val setLocalMap = L0.k.e
        androidx.compose.runtime.A1_2.a(composerImpl, outerLocalMap, setLocalMap)
        val setCompositeKeyHash = L0.k.g
        // The key hash is written when O is true or when P() differs from the computed hash. An
        // unchanged hash on the other path skips the write.
        if (composerImpl.O || composerImpl.P() != outerKeyHash) {
            kotlin.collections.unsigned.a_2.z(outerKeyHash, composerImpl, outerKeyHash, setCompositeKeyHash)
        }
        val setModifier = L0.k.d
        androidx.compose.runtime.A1_2.a(composerImpl, outerModifier, setModifier)

        // Weighted column holding the scrollable policy body
        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        if (!(1.0f > 0.0)) {
            E.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
        // A weight of 1 with fill=true inside the outer column gives this column the height left
        // after unweighted children such as the footer.
        val weightedModifier = fullWidth.q0(LayoutWeightElement(weight, true))
        val innerMeasurePolicy = D.F_2.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val innerKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composerImpl, 0)
        val innerLocalMap = composerImpl.o()
        val innerModifier = m0.a_2.c(composerImpl, weightedModifier)
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.n(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        androidx.compose.runtime.A1_2.a(composerImpl, innerMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.A1_2.a(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.P() != innerKeyHash) {
            kotlin.collections.unsigned.a_2.z(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.A1_2.a(composerImpl, innerModifier, setModifier)
        // The scroll position starts at 0 and is remembered, so it survives recomposition while
        // the body is recomputed.
        val scrollState = v.G0_2.rememberScrollState(0, composerImpl, 0, 1)
        // The mapper call is not remembered, so the policy state is rebuilt on every recomposition
        // of this lambda.
        val cancelPolicyState = CancelPolicyUiMapper.buildCancelPolicyState(
            context,
            hotelInfo,
            userInfo,
            contactInfo,
            bookingStatus,
            viewState
        )
        val cancelCardInfoList = com.google.android.gms.internal.measurement.g2_2.f0(cancelPolicyState.cancelCardInfoList)
        // The same scrollState goes to both calls, so the scroll modifier and applyScrollState
        // share one position.
        val scrollModifier = ScrollModifiers.applyScrollState(
            v.G0_2.a(androidx.compose.foundation.layout.d_2.c, scrollState, true),
            scrollState
        )
        val content = i0.s_2.rememberComposableLambda(
            1884381487,
            true,
            CancelPolicyContent2(bookingStatus, isCancelDisabled, contactHotelLabel),
            composerImpl,
            54
        )
        CancelPolicyViewKt.CancelPolicyView(
            cancelCardInfoList,
            cancelPolicyState.cancelPolicyDetail,
            scrollModifier,
            content,
            composerImpl,
            3080,
            0
        )
        // This s(true) follows the weighted column's children. The footer block and the last line
        // use the same pattern for their own columns.
        composerImpl.s(true)
        composerImpl.c0(1509773297)
        // The footer appears only for Booked with isCancelDisabled false and a non-empty reason.
        // For example, Booked with reason="" or null shows no footer.
        if (bookingStatus is BookingStatus.Booked) {
            if (!isCancelDisabled) {
                val reason = cancelUnavailableReason
                if (!reason.isNullOrEmpty()) {
                    // Footer with the contact-hotel button
                    val footerWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val theme = TravelTheme.INSTANCE
                    val themeStable = TravelTheme.`$stable`
                    // The footer modifier combines full width, the theme's top shadow, the
                    // canvasLow color and the small3 and medium3 spacing values.
                    val footerModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.a_2.b(
                            ShadowKt.`shadow$default`(
                                footerWidth,
                                theme.getShadow(composerImpl, themeStable).getTopShadow(),
                                null,
                                2,
                                null
                            ),
                            theme.getColors(composerImpl, themeStable).getCanvasLow_0d7_KjU(),
                            t0.Q_2.a
                        ),
                        0.0f,
                        theme.getSpacing(composerImpl, themeStable).getSmall3_D9Ej5fM(),
                        0.0f,
                        theme.getSpacing(composerImpl, themeStable).getMedium3_D9Ej5fM(),
                        5
                    )
                    val footerMeasurePolicy = D.F_2.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    val footerKeyHash = androidx.compose.runtime.k.getCurrentCompositeKeyHash(composerImpl, 0)
                    val footerLocalMap = composerImpl.o()
                    val footerMaterialized = m0.a_2.c(composerImpl, footerModifier)
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.q0()
                    }
                    androidx.compose.runtime.A1_2.a(composerImpl, footerMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.A1_2.a(composerImpl, footerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.P() != footerKeyHash) {
                        kotlin.collections.unsigned.a_2.z(footerKeyHash, composerImpl, footerKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.A1_2.a(composerImpl, footerMaterialized, setModifier)
                    val buttonLabel = R0.g_2.stringResource(2131886277, composerImpl, 0)
                    composerImpl.c0(-1069373002)
                    val onClick = onContactHotel
                    // The ClickAction is rebuilt when i reports a change in onContactHotel or
                    // reason, or when the slot holds n_2.a. Otherwise the stored instance is
                    // reused, so the button keeps the same callback object.
                    val invalid = composerImpl.i(onClick) or composerImpl.i(reason)
                    var remembered = composerImpl.P()
                    if (invalid || remembered === androidx.compose.runtime.n_2.a) {
                        remembered = ClickAction(onClick, reason, 9)
                        composerImpl.n0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onContactClick = remembered as () -> Unit
                    composerImpl.s(false)
                    // The button modifier combines full width, the medium2 spacing and the label
                    // cancelPolicyContactHotelBtn, and the button uses ButtonSize.Large.
                    ButtonKt.TravelFilledButton(
                        buttonLabel,
                        onContactClick,
                        androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                                theme.getSpacing(composerImpl, themeStable).getMedium2_D9Ej5fM(),
                                0.0f,
                                2
                            ),
                            "cancelPolicyContactHotelBtn"
                        ),
                        false,
                        false,
                        null,
                        null,
                        ButtonSize.Large,
                        null,
                        null,
                        null,
                        composerImpl,
                        12582912,
                        0,
                        1912
                    )
                    composerImpl.s(true)
                }
            }
        } else if (bookingStatus !is BookingStatus.Canceled && bookingStatus !is BookingStatus.Used &&
            bookingStatus != BookingStatus.Unknown
        ) {
            throw NoWhenBranchMatchedException()
        }
        // These final calls close, in order, the c0 group opened before the footer check and then
        // the outer column.
        composerImpl.s(false)
        composerImpl.s(true)
    }
}
