package app.reservation.data

/**
 * Who issued a package tour's air tickets, as the share text reads it (ShareContentGenerator, written from
 * it): the airline's own terminal, which gives each traveller a ticket number, or Rakuten's (own or
 * external) terminal, which gives confirmation keys.
 */
enum class Agent {
    TERMINAL,
    RAKUTEN_TERMINAL,
    RAKUTEN_EXTERNAL_TERMINAL,
    ;

    companion object {
        /**
         * The issuer for the booking's airline ([DpBooking.agent]): ANA and JAL tickets come from their own
         * terminals, any other airline's from Rakuten's; an unknown airline stays null.
         */
        fun of(carrier: Carrier?): Agent? = when (carrier) {
            Carrier.ANA, Carrier.JAL -> TERMINAL
            Carrier.OTHER -> RAKUTEN_TERMINAL
            null -> null
        }
    }
}
