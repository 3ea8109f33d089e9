/*
 * Models a booking's status as a sealed hierarchy with three families, Booked, Used and Canceled,
 * plus a standalone Unknown. Each status carries a title message. A family interface supplies a
 * default label, some objects override it with their own label, and each family has a Custom
 * variant whose title comes from its caller. Consumers style by family and show the title as text.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.R

/**
 * The title is a MessageConstructable, not a String, so it has to be resolved against a context
 * before it can be shown.
 */
sealed interface BookingStatus {
    val title: MessageConstructable

    /**
     * Unknown belongs to no family, so any `when` that branches on families needs its own case for
     * it.
     */
    data object Unknown : BookingStatus {
        override val title: MessageConstructable
            get() = MessageConstructable.StringConstant("")
    }

    sealed interface Booked : BookingStatus {

        /**
         * This default label is shared by Booked, Requested and Upcoming; Modified and
         * JRDPRequested override it below.
         */
        override val title: MessageConstructable
            get() = MessageConstructable.Resource.StringResource(
                R.string.travel_booking_status_booked_label
            )

        /**
         * The supertype is written as BookingStatus.Booked because inside this interface the bare
         * name Booked resolves to this nested object rather than the family.
         */
        data object Booked : BookingStatus.Booked
        data object Requested : BookingStatus.Booked
        data object Upcoming : BookingStatus.Booked
        data object Modified : BookingStatus.Booked {
            override val title: MessageConstructable
                get() = MessageConstructable.Resource.StringResource(
                    R.string.travel_booking_status_modified_label
                )
        }
        data object JRDPRequested : BookingStatus.Booked {
            override val title: MessageConstructable
                get() = MessageConstructable.Resource.StringResource(
                    R.string.travel_booking_status_jrdp_requested_label
                )
        }

        /**
         * The constructor title overrides the family label, and data-class equality makes two
         * CustomBooked values equal only when their titles are equal.
         */
        data class CustomBooked(
            override val title: MessageConstructable
        ) : BookingStatus.Booked
    }

    sealed interface Used : BookingStatus {
        override val title: MessageConstructable
            get() = MessageConstructable.Resource.StringResource(
                R.string.travel_booking_status_used
            )

        data object Past : Used

        data class CustomUsed(
            override val title: MessageConstructable
        ) : Used
    }

    sealed interface Canceled : BookingStatus {
        override val title: MessageConstructable
            get() = MessageConstructable.Resource.StringResource(
                R.string.travel_booking_status_canceled_label
            )

        /**
         * NoShow shows its own label but stays in the Canceled family, so it still gets canceled
         * styling; Canceled below is qualified for the same name clash as Booked.Booked.
         */
        data object NoShow : BookingStatus.Canceled {
            override val title: MessageConstructable
                get() = MessageConstructable.Resource.StringResource(
                    R.string.travel_booking_status_no_show_label
                )
        }
        data object Canceled : BookingStatus.Canceled

        data class CustomCanceled(
            override val title: MessageConstructable
        ) : BookingStatus.Canceled
    }
}
