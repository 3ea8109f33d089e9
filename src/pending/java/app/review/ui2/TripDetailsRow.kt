/*
 * Shows a row of secondary-colored labels for one reviewer: age and gender, trip purpose,
 * companions, and stay month. Each is drawn only when its value is known. The first three labels
 * are each followed by a vertical divider, whose height is read from valueState, with the theme's
 * medium2 spacing as a fallback. Only the traveler label carries a HeightMeasurer built from
 * onItemClick and valueState. Each optional block is wrapped in a c0/s(false) pair that runs
 * whether or not its branch is taken, which keeps the group structure the same across
 * recompositions.
 */
package app.review.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.bookmark.HeightMeasurer
import app.provider.review.ProviderReviewer
import accommodation.status.model.DateLimits
import accommodation.status.model.DateRange2
import java.time.YearMonth
import java.util.Locale
import jp.co.valvilio.travel.andro.common.datetime.DateTimeFormattersKt
import jp.co.valvilio.travel.andro.common.extension.KotlinExtensionKt
import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDividerDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class TripDetailsRow(
    @JvmField val travelers: ProviderReviewer?,
    @JvmField val onItemClick: j1.c_2,
    @JvmField val purpose: DateRange2,
    @JvmField val companions: DateLimits,
    @JvmField val stayMonth: YearMonth?,
    @JvmField val valueState: MutableState<j1.f_2?>,
) : Function3<D.q0_2, Composer, Int, Unit> {

    /**
     * The 0x51 mask with the value 16 is this lambda's no-change test. Even then, the body is
     * skipped only when F() allows it.
     */
    override fun invoke(scope: D.q0_2, composer: Composer, int: Int) {
        // Nothing changed and the composer may skip this group
        if ((int and 0x51) == 16) {
            val skipping = composer as ComposerImpl
            if (skipping.F()) {
                skipping.V()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        // This group stays open across the whole traveler block and closes at the s(false) after
        // it, including when travelers is null.
        composerImpl.c0(1292243952)
        val common: m0.j = m0.c_2.k
        val modifier = m0.p_2.d
        val theme = TravelTheme.INSTANCE
        val stable = TravelTheme.`$stable`

        val provider = travelers
        // With no reviewer, neither the age and gender label nor its divider is emitted.
        if (provider != null) {
            // The "Age" and "Gender" placeholders in the template string are replaced with the
            // texts for the reviewer's ageGroup and gender.
            val str = KotlinExtensionKt.replace(
                R0.g_2.stringResource(2131887530, composerImpl, 0),
                "Age" to R0.g_2.stringResource(provider.ageGroup.stringRes, composerImpl, 0),
                "Gender" to R0.g_2.stringResource(provider.gender.stringRes, composerImpl, 0)
            )
            val labelMedium = theme.getTypography(composerImpl, stable).labelMedium
            val textColor = theme.getColors(composerImpl, stable).onCanvasSecondary_0d7_KjU

            // Remembered modifier callback, recreated when onItemClick changes
            composerImpl.c0(1292259358)
            val itemClickChanged = composerImpl.i(onItemClick)
            // P() returns the stored slot value. The sentinel n_2.a means nothing has been stored
            // yet, so on first composition a measurer is always created and saved with n0. Later,
            // the stored one is reused until onItemClick changes.
            var measurer = composerImpl.P()
            if (itemClickChanged || measurer === androidx.compose.runtime.n_2.a) {
                measurer = HeightMeasurer(onItemClick, valueState, 5)
                composerImpl.n0(measurer)
            }
            val onMeasured = measurer as Function1<*, *>
            composerImpl.s(false)

            // This label is the only element given the measuring modifier, so the text of the age
            // and gender label is what sets the divider heights.
            LabelKt.TravelText_6U9s4tM(
                str,
                androidx.compose.ui.layout.a_2.d(modifier, onMeasured),
                textColor,
                labelMedium,
                false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, common, null, 0, 0, false, false, false, null,
                composerImpl, 0, 384, 1044464
            )

            val value = valueState.value
            composerImpl.c0(1292269756)
            // Until valueState holds a value, the height falls back to medium2 spacing. Once it is
            // set, value.d is used, so every divider follows the same measured height.
            val h: Float = if (value == null) theme.getSpacing(composerImpl, stable).medium2_D9Ej5fM else value.d
            composerImpl.s(false)
            val modifier2 = androidx.compose.foundation.layout.d_2.g(modifier, h)

            val defaults = TravelDividerDefaults.INSTANCE
            // The divider modifier adds small3 spacing through a_2.n on top of the height.
            // Thickness and color come from TravelDividerDefaults.
            X.O1_2.VerticalDivider_9IZ8Weo(
                androidx.compose.foundation.layout.a_2.n(modifier2, theme.getSpacing(composerImpl, stable).small3_D9Ej5fM, 0.0f, 2),
                defaults.thickness.default_D9Ej5fM,
                defaults.getColor(composerImpl, TravelDividerDefaults.`$stable`),
                composerImpl, 0, 0
            )
        }
        composerImpl.s(false)

        composerImpl.c0(1292278360)
        // Only LEISURES, BUSINESS and OTHER produce a purpose label and divider. UNKNOWN emits
        // nothing, but the surrounding group is still opened and closed.
        when (this.purpose) {
            DateRange2.LEISURES,
            DateRange2.BUSINESS,
            DateRange2.OTHER -> {
                val purposeStr: String = R0.g_2.stringResource(this.purpose.stringRes, composerImpl, 0)
                val labelMedium = theme.getTypography(composerImpl, stable).labelMedium

                // A null modifier here means this label does not report its size. The divider
                // height still comes from valueState.
                LabelKt.TravelText_6U9s4tM(
                    purposeStr,
                    null,
                    theme.getColors(composerImpl, stable).onCanvasSecondary_0d7_KjU,
                    labelMedium,
                    false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, common, null, 0, 0, false, false, false, null,
                    composerImpl, 0, 384, 1044466
                )

                // This uses the same height rule as the traveler divider: the measured value.d, or
                // medium2 spacing while valueState is null.
                val value = valueState.value
                composerImpl.c0(1292294812)
                val h: Float = if (value == null) theme.getSpacing(composerImpl, stable).medium2_D9Ej5fM else value.d
                composerImpl.s(false)
                val defaults = TravelDividerDefaults.INSTANCE
                X.O1_2.VerticalDivider_9IZ8Weo(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.g(modifier, h),
                        theme.getSpacing(composerImpl, stable).small3_D9Ej5fM, 0.0f, 2
                    ),
                    defaults.thickness.default_D9Ej5fM,
                    defaults.getColor(composerImpl, TravelDividerDefaults.`$stable`),
                    composerImpl, 0, 0
                )
            }
            DateRange2.UNKNOWN -> { }
        }
        composerImpl.s(false)

        composerImpl.c0(1292306241)
        // Every known companion type gets a label and divider. UNKNOWN emits nothing inside its
        // group.
        when (this.companions) {
            DateLimits.SOLO_TRAVEL,
            DateLimits.FRIENDS,
            DateLimits.FAMILY,
            DateLimits.COUPLES,
            DateLimits.BUSINESS,
            DateLimits.OTHER -> {
                val str2: String = R0.g_2.stringResource(this.companions.stringRes, composerImpl, 0)
                val labelMedium = theme.getTypography(composerImpl, stable).labelMedium

                LabelKt.TravelText_6U9s4tM(
                    str2,
                    null,
                    theme.getColors(composerImpl, stable).onCanvasSecondary_0d7_KjU,
                    labelMedium,
                    false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, common, null, 0, 0, false, false, false, null,
                    composerImpl, 0, 384, 1044466
                )

                val value = valueState.value
                composerImpl.c0(1292326940)
                // As with the other dividers, a missing measurement falls back to medium2 spacing,
                // so this divider draws before the traveler label has been measured.
                val h: Float = if (value == null) theme.getSpacing(composerImpl, stable).medium2_D9Ej5fM else value.d
                composerImpl.s(false)
                val defaults = TravelDividerDefaults.INSTANCE
                X.O1_2.VerticalDivider_9IZ8Weo(
                    androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.g(modifier, h),
                        theme.getSpacing(composerImpl, stable).small3_D9Ej5fM, 0.0f, 2
                    ),
                    defaults.thickness.default_D9Ej5fM,
                    defaults.getColor(composerImpl, TravelDividerDefaults.`$stable`),
                    composerImpl, 0, 0
                )
            }
            DateLimits.UNKNOWN -> { }
        }
        composerImpl.s(false)

        // The stay month comes last and has no trailing divider. It is not wrapped in its own
        // group, unlike the blocks above.
        val month = this.stayMonth
        if (month != null) {
            // The device's default locale at composition time decides the year-and-month format.
            val locale = Locale.getDefault()
            val formatter = DateTimeFormattersKt.longYearAndMonthOnlyDate(locale)

            val formatted = month.format(formatter) ?: ""
            // The formatted month replaces the "StayYearMonth" placeholder in the string resource.
            val str3 = KotlinExtensionKt.replace(
                R0.g_2.stringResource(2131887537, composerImpl, 0),
                "StayYearMonth" to formatted
            )
            val labelMedium = theme.getTypography(composerImpl, stable).labelMedium

            LabelKt.TravelText_6U9s4tM(
                str3,
                null,
                theme.getColors(composerImpl, stable).onCanvasSecondary_0d7_KjU,
                labelMedium,
                false, 0L, 0L, null, 0.0f, 0.0f, 0, 0, common, null, 0, 0, false, false, false, null,
                composerImpl, 0, 384, 1044466
            )
        }
    }
}
