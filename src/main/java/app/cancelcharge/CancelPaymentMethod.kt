/*
 * Renders the payment-method line of the cancellation confirmation as a receiver function on
 * AnimatedVisibilityScope, so it can be passed as animated content. The text comes from
 * getPaymentText, which is given the booking's original payment method and its card data.
 */
package app.cancelcharge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Booking3
import app.reservation.ui.getPaymentText

@Composable
internal fun AnimatedVisibilityScope.CancelPaymentMethod(
	hotel: Booking3,
) {
	
		val theme = TravelTheme
		val paymentOption = hotel.originalPaymentMethod
		val paymentDetails = hotel.paymentDetails
		// This is null when the booking has no card payment, and in that case isCardPayment below
		// is also false.
		val cardLast4Digits = hotel.creditCardPayment?.last4digits
		TravelText(
			text = if (paymentOption != null) {
				getPaymentText(
					isCardPayment = hotel.creditCardPayment != null,
					paymentOption = paymentOption,
					cardNumberLast4Digits = cardLast4Digits,
				)
			} else {""},
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					start = theme.spacing.medium2,
					top = theme.spacing.medium2,
					end = theme.spacing.medium2,
				)
				.testTag("cancelConfirmPaymentMethodLabel"),
			color = theme.colors.onCanvasPrimary,
			style = theme.typography.bodySmall,
		)
	}
