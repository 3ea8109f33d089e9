/*
 * Renders a cancel policy as one small body text: the description in the primary canvas color,
 * then the status label in a status-specific color, with a medium vertical gap below.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import converter.toLightPolicy
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import app.ui2.SizeValue
import widget.VerticalSpacer
import widget.getStatusColor

/**
 * A receiver-typed function type LazyItemScope.() -> Unit is invoked with the scope as its single
 * argument, which is why invoke takes itemScope as a parameter.
 */
internal class CancelPolicyDescription(val cancelPolicy: CancelPolicy) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val modifier =
            Modifier
            .testTag("CancelPolicyPlanCancelPolicyBottomSheetDescription")
        
        TravelText(
            modifier = modifier,
            style = TravelTheme.typography.bodySmall,
            text = buildAnnotatedString { 
                withStyle(
                    TravelTheme.typography.bodySmall.copy(
                        color = TravelTheme.colors.onCanvasPrimary
                    ).toSpanStyle()
                ) {
                    append(cancelPolicy.description)
                }
                // The label's color comes from converting the status with toLightPolicy(false);
                // description and label are appended with no separator, so any spacing must come
                // from the strings themselves.
                withStyle(
                    TravelTheme.typography.bodySmall.copy(
                        color = cancelPolicy.status.toLightPolicy(false).getStatusColor(),
                        fontWeight = a1.t_2.m
                    ).toSpanStyle()
                ) { 
                    append(cancelPolicy.statusLabel)
                }
            }
        )

        VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
    }
}
