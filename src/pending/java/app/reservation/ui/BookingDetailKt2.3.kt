package app.reservation.ui

import actions.ActionRunner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.reservation.data.BusinessType
import app.testapplication.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun HelpDetail(
    businessType: BusinessType? = null,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        // 事業者種別
        val businessText = when (businessType) {
            // Only these two business types produce a row. Each maps to its own label, but both
            // open the same action.
            BusinessType.BUS_BUSINESS -> stringResource(R.string.busReserveBusSmsStartBusBusiness)
            BusinessType.HIGHWAY_BUS_OPERATOR -> stringResource(R.string.bpHighwayBusOperator)
            else -> ""
        }
        // When businessType is null or any other type, businessText stays empty and this row is
        // skipped, so the list then starts at the travel terms row.
        if (businessText.isNotEmpty()) {
            TravelListItemGeneric(
                text = businessText,
                modifier = Modifier.testTag("rsvBusBusinessTypeBtn"),
                drawable = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                divider = TravelListItemDividerStyle.Bottom(indent = TravelTheme.spacing.medium2),
                onClickAction = ActionRunner(context, 21),
            )
        }

        // 旅行条件書
        TravelListItemGeneric(
            text = stringResource(R.string.busReserveTravelTermsConditions),
            modifier = Modifier.testTag("rsvBusTravelTermsConditionsBtn"),
            drawable = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            divider = TravelListItemDividerStyle.Bottom(indent = TravelTheme.spacing.medium2),
            onClickAction = ActionRunner(context, 22),
        )

        // プライバシーポリシー
        TravelListItemGeneric(
            text = stringResource(R.string.privacyPolicy),
            modifier = Modifier.testTag("rsvPrivacyPolicyBtn"),
            drawable = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            divider = TravelListItemDividerStyle.Bottom(indent = TravelTheme.spacing.medium2),
            onClickAction = ActionRunner(context, 23),
        )

        // 認証システム
        TravelListItemGeneric(
            text = stringResource(R.string.busReserveCertificationSystem),
            modifier = Modifier.testTag("rsvBusCertificationSystemBtn"),
            drawable = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            divider = TravelListItemDividerStyle.Bottom(indent = TravelTheme.spacing.medium2),
            onClickAction = ActionRunner(context, 24),
        )

        // 運輸業者
        TravelListItemGeneric(
            text = stringResource(R.string.busReserveTransportBusinesses),
            modifier = Modifier.testTag("rsvBusTransportBusinessesBtn"),
            drawable = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            onClickAction = ActionRunner(context, 25),
        )
    }
}

/**
 * Caller's modifier is applied after the background, click handling and vertical padding, so it
 * styles the area inside them.
 */
@Composable
private fun PassengerDetail(
    date: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    place: String? = null,
    notice: String? = null,
    resource: IconResource? = null,
    onClick: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition. The row is clickable with indication =
    // null, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = TravelTheme.colors.canvasLow,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(vertical = TravelTheme.spacing.medium1)
            .then(modifier),
    ) {
        // The title has a fixed 116dp width so the date column starts at the same x position in
        // every row that has a title. The spacer sits inside this branch so a row without a title
        // has no leading gap.
        if (title != null) {
            TravelText(
                title,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                modifier = Modifier
                    .width(116.dp)
                    .testTag("rsvBusPassengerPassengerNameLabel"),
            )
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
        }
        // weight(1f) gives this column all width left over after the title and the icon.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            TravelText(
                date,
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .testTag("rsvBusPassengerPassengerDateLabel"),
            )

            // A single spacer separates the date from place and notice. Place and notice have no
            // gap between them.
            if (place != null || notice != null) {
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))
            }

            if (place != null) {
                TravelText(
                    place,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("rsvBusPassengerPassengerPlaceLabel"),
                )
            }

            // The notice uses labelMedium, unlike the bodySmall used by the other texts.
            if (notice != null) {
                TravelText(
                    notice,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("rsvBusPassengerPassengerNoticeLabel"),
                )
            }
        }

        // The icon calls the same onClick as the whole row. Its spacer is shown only with it, so
        // the column reaches the edge when there is no icon.
        if (resource != null) {
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
            // Remembered inside the branch, so this source is dropped whenever resource becomes
            // null and created again when an icon returns.
            val iconInteractionSource = remember { MutableInteractionSource() }
            TravelIcon(
                resource,
                tint = TravelTheme.colors.onCanvasPrimary,
                size = TravelTheme.iconSize.medium1,
                modifier = Modifier
                    .size(TravelTheme.iconSize.medium1)
                    .clickable(
                        interactionSource = iconInteractionSource,
                        indication = null,
                        onClick = onClick,
                    )
                    .testTag("rsvBusPassengerPassengerIcon"),
            )
        }
    }
}
