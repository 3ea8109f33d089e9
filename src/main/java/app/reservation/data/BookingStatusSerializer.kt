/*
 * Converts a booking status to and from a single string: encoding writes the status title's text,
 * and decoding checks the text for keywords to pick a Used, Canceled or Booked variant. Each
 * variant keeps the full text as its message.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BookingStatusSerializer : KSerializer<BookingStatus?> {
	/**
	 * The status is declared as a primitive string, so formats treat it as one scalar value and
	 * not as an object with fields.
	 */
	override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BookingStatus", PrimitiveKind.STRING)

	override fun serialize(encoder: Encoder, value: BookingStatus?) {
		// Decoding reads this text back through the keyword tests below, so a round trip always
		// yields one of the Custom variants and never the original status object.
		encoder.encodeString(value?.title.toString())
	}

	// The status text decides whether the booking counts as used, canceled or booked
	override fun deserialize(decoder: Decoder): BookingStatus {
		var statusText: String = decoder.decodeString()
		// The regex test runs first, so text that matches both it and the keyword on the next test
		// becomes Used; text that matches neither test becomes Booked.
		return if (Regex("(過去|利用済み|連絡なしの不泊)").containsMatchIn(statusText)) {
			BookingStatus.Used.CustomUsed(MessageConstructable.StringConstant(statusText))
		} else if (statusText.contains("キャンセル")) {
			BookingStatus.Canceled.CustomCanceled(MessageConstructable.StringConstant(statusText))
		} else {
			BookingStatus.Booked.CustomBooked(MessageConstructable.StringConstant(statusText))
		}
	}
}
