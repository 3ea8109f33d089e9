/*
 * Builds one lazy-list item for a hotel reservation: an info card, a divider, a shortcuts area,
 * then a tax coupon row and a mobile coupon row. The constructor captures state values, callbacks
 * and scopes, and invoke wires them into child composables. Content and click wrappers are
 * remembered, so they are rebuilt only when the wrapped callback changes. Each coupon row gets its
 * own optional divider and a status mapped from its ApplicableState by ordinal.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.flow.LambdaDispatcher
import app.motion.Function3Holder
import app.provider.ScrollActionHandler
import app.reservation.data.ApplicableState
import app.reservation.data.CouponStatus2
import app.reservation.data.HotelInfoState
import app.ui.dispatch.ComposeCallback
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class HotelCouponItem(
    val hotelInfo: X.L6_2?, val hotelDetail: HotelInfoState, val hotelInfoFlag: Boolean,
    val couponContent: Function3<*, *, *, *>, val taxCouponState: ApplicableState, val onTaxCouponClick: Function0<*>,
    val mobileCouponState: ApplicableState, val onMobileCouponClick: Function0<*>,
    val testTag: Function1<*, *>, val hotelBookingCanceled: Function1<*, *>,
    val uriHandler: Context, val actionScope: we.E_2,
    val annotatedModel: M0.B0_2, val scrollScope: we.E_2,
    val lazyListState: F.S_2
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        composerMetadata: Composer,
        modifier: Int
    ) {
        // Masking with 0x51 and finding 16 is the Compose pattern for unchanged inputs to an item
        // lambda; only then may the body skip when the composer is skipping.
        if ((modifier and 0x51) == 16) {
            val composerImpl = composerMetadata as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The card action is built fresh on every run, unlike the remembered wrappers below.
        val cardAction = LambdaDispatcher(testTag, hotelDetail, hotelBookingCanceled, 26)
        val composerImpl = composerMetadata as ComposerImpl
        composerImpl.c0(-2008187448)
        val couponContentChanged = composerImpl.changed(couponContent)
        var contentCallback = composerImpl.rememberedValue()
        val empty = Composer.Empty
        // The wrapper is rebuilt when couponContent changed or when nothing is stored yet
        // (Composer.Empty); otherwise the same instance is kept across recompositions.
        if (couponContentChanged || contentCallback === empty) {
            contentCallback = Function3Holder(couponContent, 13)
            composerImpl.updateRememberedValue(contentCallback)
        }
        val contentFunction = contentCallback as Function1<*, *>
        composerImpl.s(false)
        // Both actions reuse the Context held in uriHandler and are rebuilt on every run.
        val infoAction = ActionClickHandler(uriHandler, actionScope, annotatedModel, hotelInfo, 4)
        val contextAction = ComposeCallback(uriHandler, 5)
        HotelInfoCard(
            hotelInfo, hotelDetail, hotelInfoFlag, cardAction, contentFunction, infoAction, null, contextAction,
            composerImpl, 64, 64
        )
        val theme = TravelTheme.INSTANCE
        val stable = TravelTheme.`$stable`
        val canvasHigh = theme.getColors(composerImpl, stable).getCanvasHigh_0d7_KjU()
        // The divider colour comes from the composer-scoped theme, while its thickness comes from
        // ThemeKt.getSpacing().
        X.O1_2.HorizontalDivider_9IZ8Weo(null, ThemeKt.getSpacing().getSmall3_D9Ej5fM(), canvasHigh, composerImpl, 0, 1)
        ShortCutsArea(null, ScrollActionHandler(scrollScope, lazyListState, 1), composerImpl, 0, 1)
        composerImpl.c0(-2008121953)
        // The divider appears only when the tax coupon is not UN_APPLICABLE; HometownTaxCoupon
        // below is still called in every case with the mapped status.
        if (taxCouponState != ApplicableState.UN_APPLICABLE) {
            val taxDividerColor = theme.getColors(composerImpl, stable).getCanvasHigh_0d7_KjU()
            X.O1_2.HorizontalDivider_9IZ8Weo(null, ThemeKt.getSpacing().getSmall3_D9Ej5fM(), taxDividerColor, composerImpl, 0, 1)
        }
        composerImpl.s(false)
        // The coupon row's display status follows the applicability state.
        val taxCouponStatus = when (taxCouponState.ordinal) {
            0 -> CouponStatus2.DISABLE
            1 -> CouponStatus2.NOT_DISPLAY
            2 -> CouponStatus2.APPLICABLE
            3 -> CouponStatus2.ALREADY_APPLIED
            else -> throw NoWhenBranchMatchedException()
        }
        // baseModifier is shared by both coupon rows, and each row combines it with medium1 and
        // medium3 spacing through the same call.
        val baseModifier = m0.p_2.d
        val taxMedium3 = ThemeKt.getSpacing().getMedium3_D9Ej5fM()
        val taxCouponModifier = androidx.compose.foundation.layout.a_2.m(
            baseModifier, ThemeKt.getSpacing().getMedium1_D9Ej5fM(), taxMedium3
        )
        composerImpl.c0(-2008094905)
        val taxClickChanged = composerImpl.changed(onTaxCouponClick)
        var taxClick = composerImpl.rememberedValue()
        // Same remember pattern as above: the click wrapper is recreated only when
        // onTaxCouponClick changes, so HometownTaxCoupon receives a stable lambda.
        if (taxClickChanged || taxClick === empty) {
            // The value 1 here and 2 for the mobile row are the only difference between the two
            // CouponClickAction wrappers besides the callback.
            taxClick = CouponClickAction(onTaxCouponClick, 1)
            composerImpl.updateRememberedValue(taxClick)
        }
        val taxClickFunction = taxClick as Function0<*>
        composerImpl.s(false)
        HometownTaxCoupon(taxCouponStatus, taxCouponModifier, taxClickFunction, composerImpl, 0, 0)
        composerImpl.c0(-2008091654)
        // Mirrors the tax row, but this divider depends only on mobileCouponState.
        if (mobileCouponState != ApplicableState.UN_APPLICABLE) {
            val mobileDividerColor = theme.getColors(composerImpl, stable).getCanvasHigh_0d7_KjU()
            X.O1_2.HorizontalDivider_9IZ8Weo(null, ThemeKt.getSpacing().getSmall3_D9Ej5fM(), mobileDividerColor, composerImpl, 0, 1)
        }
        composerImpl.s(false)
        // Uses the same ordinal mapping as the tax row, so both mappings must change together if
        // ApplicableState is reordered.
        val mobileCouponStatus = when (mobileCouponState.ordinal) {
            0 -> CouponStatus2.DISABLE
            1 -> CouponStatus2.NOT_DISPLAY
            2 -> CouponStatus2.APPLICABLE
            3 -> CouponStatus2.ALREADY_APPLIED
            else -> throw NoWhenBranchMatchedException()
        }
        val mobileMedium3 = ThemeKt.getSpacing().getMedium3_D9Ej5fM()
        val mobileCouponModifier = androidx.compose.foundation.layout.a_2.m(
            baseModifier, ThemeKt.getSpacing().getMedium1_D9Ej5fM(), mobileMedium3
        )
        composerImpl.c0(-2008064115)
        val mobileClickChanged = composerImpl.changed(onMobileCouponClick)
        var mobileClick = composerImpl.rememberedValue()
        if (mobileClickChanged || mobileClick === empty) {
            mobileClick = CouponClickAction(onMobileCouponClick, 2)
            composerImpl.updateRememberedValue(mobileClick)
        }
        val mobileClickFunction = mobileClick as Function0<*>
        composerImpl.s(false)
        // MobileCoupon is the last child emitted, so this row ends the item.
        MobileCoupon(mobileCouponStatus, mobileCouponModifier, mobileClickFunction, composerImpl, 0, 0)
    }
}
