package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.reservation.data.CouponState
import app.reservation.data.CouponStatus
import app.reservation.data.LoadStatus
import app.reservation.data.SampleData2
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.iconSize
import jp.co.valvilio.travel.andro.design.foundation.theme.spacing
import jp.co.valvilio.travel.andro.reservation.data.CouponLoadState
import jp.co.valvilio.travel.andro.reservation.data.CouponResponse

@Preview
@Composable
fun JRDPCardPreview() {
    val reservation = SampleData2.jrdpReservation
    TravelTheme {
        JRDPCard(reservation)
    }
}

@Composable
private fun MobileCouponContent(coupon: CouponState, onClick: () -> Unit) {
    MobileCoupon(
        coupon = coupon,
        modifier = Modifier.padding(
            horizontal = TravelTheme.spacing.medium2,
            vertical = TravelTheme.spacing.medium1,
        ),
        onClick = onClick,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MobileCouponDialog(
    showErrorMsg: (message: String) -> Unit,
    couponListRequestErrorCallback: () -> Unit,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    couponStateApplyCallback: () -> Unit,
    couponData: CouponRequestState,
    applyCouponState: CouponRequestState,
    applyMobileCoupon: (deviceId: String, code: String, price: Money) -> Unit,
) {
    // When hidden, nothing here is composed, so the remembered couponApplied flag is dropped and
    // each reopening starts with no apply result handled.
    if (isVisible) {
        // Set once a coupon has been submitted, so that the apply result is handled below.
        val couponApplied = remember { mutableStateOf(false) }
        when (couponData) {
            CouponRequest -> {
                LoadingWithDialog()
            }

            is CouponLoadedState -> {
                // This assumes the list response is a CouponResponse. Any other type throws
                // ClassCastException here.
                val couponState = couponData.response as CouponResponse
                when (couponState.status) {
                    LoadStatus.ERROR -> {
                        couponListRequestErrorCallback()
                        showErrorMsg(couponState.errorMsg)
                    }

                    else -> {
                        // skipPartiallyExpanded makes the sheet open straight to full height with
                        // no half-expanded stop.
                        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                        // The wrapped callback sets couponApplied before forwarding the call. It
                        // is remembered against applyMobileCoupon, so it is rebuilt only when that
                        // callback changes.
                        MobileCouponScreen(
                            couponState.results,
                            remember(applyMobileCoupon) {
                                { deviceId: String, code: String, price: Money ->
                                    couponApplied.value = true
                                    applyMobileCoupon(deviceId, code, price)
                                }
                            },
                            onDismiss,
                            sheetState,
                        )
                    }
                }
            }

            is ErrorState -> {
                // A failed list request is handled the same way as a loaded response with status
                // ERROR: the callback runs and a message is shown.
                couponListRequestErrorCallback()
                showErrorMsg(stringResource(2131886803))
            }
        }
        // The apply result is read only after a coupon has been submitted from this dialog, so an
        // applyCouponState left over from earlier is not acted on.
        if (couponApplied.value) {
            when (applyCouponState) {
                is CouponRequest -> {
                    LoadingWithDialog()
                }

                is CouponLoadedState -> {
                    // This assumes the apply response is a CouponLoadState. Any other type throws
                    // ClassCastException here.
                    val couponLoadState = applyCouponState.response as CouponLoadState
                    when (couponLoadState.status) {
                        LoadStatus.ERROR -> {
                            showErrorMsg(couponLoadState.errorMsg)
                        }

                        else -> {
                            couponStateApplyCallback()
                        }
                    }
                    // The sheet closes after any loaded apply result, whether it is an error or a
                    // success.
                    onDismiss()
                }

                is ErrorState -> {
                    showErrorMsg(stringResource(2131886800))
                }
            }
        }
    }
}

@Composable
fun LoadingWithDialog(modifier: Modifier = Modifier) {
    // The empty dismiss handler and dismissOnClickOutside = false keep the spinner up until the
    // caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnClickOutside = false),
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            CircularProgressIndicator(color = TravelTheme.colors.onCanvasPrimary)
        }
    }
}

@Composable
fun MediaCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // clip comes before the caller's modifier, so any background the caller adds is also cut to
    // the small radius.
    TravelSurface(
        modifier = Modifier
            .clip(TravelTheme.radius.small)
            .then(modifier),
    ) {
        content()
    }
}

@Composable
private fun MobileCouponView(
    coupon: CouponState,
    status: CouponStatus?,
    onClick: () -> Unit,
) {
    // The divider and coupon row appear only for these two statuses. A null status or any other
    // status renders nothing.
    if (status == CouponStatus.ALREADY_APPLIED || status == CouponStatus.APPLICABLE) {
        HorizontalDivider(
            thickness = 1.dp,
            color = TravelTheme.colors.outline,
        )
        MobileCouponContent(coupon = coupon, onClick = onClick)
    }
}

@Composable
private fun NotificationInfoContent(onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium1),
    ) {
        TravelGhostButton(
            text = { TravelText(stringResource(R.string.dialog_see_details)) },
            onClick = onClick,
            Modifier.align(Alignment.Start).testTag("reservationNotificationSeeDetailsButton"),
            trailingIcon = { TravelIcon(IconResource.ImageVector(Icons.Outlined.Info)) },
        )
        Spacer(Modifier.height(TravelTheme.spacing.small3))
        // The outer Row draws the rounded container, and the inner Row pads the content inside it.
        Row(
            modifier = Modifier.background(
                TravelTheme.colors.secondaryContainer,
                TravelTheme.radius.medium,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier.padding(TravelTheme.spacing.medium1),
            ) {
                TravelIcon(
                    IconResource.ImageVector(Icons.Outlined.Info),
                    null,
                    null,
                    iconSize.medium2,
                    TravelTheme.colors.onCanvasPrimary,
                )
                TravelText(
                    stringResource(R.string.forgot_details_description),
                    Modifier.padding(start = spacing.small3),
                    TravelTheme.colors.onCanvasPrimary,
                    TravelTheme.typography.bodySmall,
                )
            }
        }
        Spacer(Modifier.height(TravelTheme.spacing.medium1))
    }
}
