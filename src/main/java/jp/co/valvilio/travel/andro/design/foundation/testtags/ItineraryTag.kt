/*
 * Defines the identifiers for itinerary cards across several trip types. These are overseas
 * package and flight content, JR train legs, day use, car, bus, and numbered date and description
 * labels. Every value starts with itineraryCard, followed by the card type and a field built from
 * parts such as departure or arrival, place, time, date, airport or train name. Outward and return
 * legs use matching suffix sets, so the same field on either leg differs only by OutwardTrip
 * versus ReturnTrip. All values are distinct within the object.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * 目的・利用方法: 旅程（Itinerary）カードの UI 要素に付与するテスト用タグ（testTag）や識別子をまとめる。
 */
object ItineraryTag {

    // OVERSEAS DP / AIR CONTENT CARDS
    const val ITINERARY_CARD_OVERSEAS_DP_CONTENT = "itineraryCardOverseasDpContent"
    /**
     * The outward leg has place, time and date labels for departure but only place and time for
     * arrival. The return set below follows the same shape.
     */
    const val ITINERARY_CARD_OUTWARD_TRIP_DEPARTURE_PLACE_LABEL = "itineraryCardOutwardTripDeparturePlaceLabel"
    const val ITINERARY_CARD_OUTWARD_TRIP_DEPARTURE_TIME_LABEL = "itineraryCardOutwardTripDepartureTimeLabel"
    const val ITINERARY_CARD_OUTWARD_TRIP_DEPARTURE_DATE_LABEL = "itineraryCardOutwardTripDepartureDateLabel"
    const val ITINERARY_CARD_OUTWARD_TRIP_ARRIVAL_PLACE_LABEL = "itineraryCardOutwardTripArrivalPlaceLabel"
    const val ITINERARY_CARD_OUTWARD_TRIP_ARRIVAL_TIME_LABEL = "itineraryCardOutwardTripArrivalTimeLabel"

    const val ITINERARY_CARD_RETURN_TRIP_DEPARTURE_PLACE_LABEL = "itineraryCardReturnTripDeparturePlaceLabel"
    const val ITINERARY_CARD_RETURN_TRIP_DEPARTURE_TIME_LABEL = "itineraryCardReturnTripDepartureTimeLabel"
    const val ITINERARY_CARD_RETURN_TRIP_DEPARTURE_DATE_LABEL = "itineraryCardReturnTripDepartureDateLabel"
    const val ITINERARY_CARD_RETURN_TRIP_ARRIVAL_PLACE_LABEL = "itineraryCardReturnTripArrivalPlaceLabel"
    const val ITINERARY_CARD_RETURN_TRIP_ARRIVAL_TIME_LABEL = "itineraryCardReturnTripArrivalTimeLabel"

    /**
     * Unlike the trip legs above, the flight card gives both departure and arrival the same four
     * labels: place, time, date and airport.
     */
    const val ITINERARY_CARD_OVERSEAS_AIR_CONTENT = "itineraryCardOverseasAirContent"
    /**
     * This is the only image tag in the object; every other tag is a label or a content block.
     */
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_MEDIA_URL_NETWORK_IMAGE = "itineraryCardFlightAirCardMediaUrlNetworkImage"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_FLIGHT_NAME_LABEL = "itineraryCardFlightAirCardFlightNameLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_AIR_FIGHT_ROUTE_LABEL = "itineraryCardFlightAirCardAirFightRouteLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_DEPARTURE_PLACE_LABEL = "itineraryCardFlightAirCardDeparturePlaceLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_DEPARTURE_TIME_LABEL = "itineraryCardFlightAirCardDepartureTimeLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_DEPARTURE_DATE_LABEL = "itineraryCardFlightAirCardDepartureDateLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_DEPARTURE_AIRPORT_LABEL = "itineraryCardFlightAirCardDepartureAirportLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_ARRIVAL_PLACE_LABEL = "itineraryCardFlightAirCardArrivalPlaceLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_ARRIVAL_TIME_LABEL = "itineraryCardFlightAirCardArrivalTimeLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_ARRIVAL_DATE_LABEL = "itineraryCardFlightAirCardArrivalDateLabel"
    const val ITINERARY_CARD_FLIGHT_AIR_CARD_ARRIVAL_AIRPORT_LABEL = "itineraryCardFlightAirCardArrivalAirportLabel"

    // JRDP JR CARD
    const val ITINERARY_CARD_JRDP_JR_CARD_OUTWARD_TRIP_DEPARTURE_PLACE_LABEL = "itineraryCardJrdpJrCardOutwardTripDeparturePlaceLabel"
    /**
     * JR card legs reuse the outward/return field set and add a train name label to each. For
     * example, the outward value is itineraryCardJrdpJrCardOutwardTripTrainNameLabel.
     */
    const val ITINERARY_CARD_JRDP_JR_CARD_OUTWARD_TRIP_DEPARTURE_TIME_LABEL = "itineraryCardJrdpJrCardOutwardTripDepartureTimeLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_OUTWARD_TRIP_DEPARTURE_DATE_LABEL = "itineraryCardJrdpJrCardOutwardTripDepartureDateLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_OUTWARD_TRIP_TRAIN_NAME_LABEL = "itineraryCardJrdpJrCardOutwardTripTrainNameLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_OUTWARD_TRIP_ARRIVAL_PLACE_LABEL = "itineraryCardJrdpJrCardOutwardTripArrivalPlaceLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_OUTWARD_TRIP_ARRIVAL_TIME_LABEL = "itineraryCardJrdpJrCardOutwardTripArrivalTimeLabel"

    const val ITINERARY_CARD_JRDP_JR_CARD_RETURN_TRIP_DEPARTURE_PLACE_LABEL = "itineraryCardJrdpJrCardReturnTripDeparturePlaceLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_RETURN_TRIP_DEPARTURE_TIME_LABEL = "itineraryCardJrdpJrCardReturnTripDepartureTimeLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_RETURN_TRIP_DEPARTURE_DATE_LABEL = "itineraryCardJrdpJrCardReturnTripDepartureDateLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_RETURN_TRIP_TRAIN_NAME_LABEL = "itineraryCardJrdpJrCardReturnTripTrainNameLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_RETURN_TRIP_ARRIVAL_PLACE_LABEL = "itineraryCardJrdpJrCardReturnTripArrivalPlaceLabel"
    const val ITINERARY_CARD_JRDP_JR_CARD_RETURN_TRIP_ARRIVAL_TIME_LABEL = "itineraryCardJrdpJrCardReturnTripArrivalTimeLabel"

    // DAY USE CARD
    const val ITINERARY_CARD_DAY_USE_CARD_CHECKIN_DATE_LABEL = "itineraryCardDayUseCardCheckInDateLabel"
    /**
     * The constant names write CHECKIN as one word, while the values use CheckIn and CheckOut. A
     * string built from the constant name would not match the value.
     */
    const val ITINERARY_CARD_DAY_USE_CARD_CHECKIN_AND_CHECKOUT_TIME_LABEL = "itineraryCardDayUseCardCheckInAndCheckOutTimeLabel"

    // CAR BUS CARD
    const val ITINERARY_CARD_CAR_DEPARTURE_TIME_LABEL = "itineraryCardCarDepartureTimeLabel"
    /**
     * The plain car and bus cards each carry only a departure time and an arrival time label.
     */
    const val ITINERARY_CARD_CAR_ARRIVAL_TIME_LABEL = "itineraryCardCarArrivalTimeLabel"

    const val ITINERARY_CARD_BUS_DEPARTURE_TIME_LABEL = "itineraryCardBusDepartureTimeLabel"
    const val ITINERARY_CARD_BUS_ARRIVAL_TIME_LABEL = "itineraryCardBusArrivalTimeLabel"

    /**
     * The same-day bus set is wider than the plain bus tags. It adds one departure date and both
     * places, and it has no arrival date.
     */
    const val ITINERARY_CARD_BUS_ARRIVE_SAME_DAY_DEPARTURE_DATE_LABEL = "itineraryCardBusArriveSameDayDepartureDateLabel"
    const val ITINERARY_CARD_BUS_ARRIVE_SAME_DAY_DEPARTURE_TIME_LABEL = "itineraryCardBusArriveSameDayDepartureTimeLabel"
    const val ITINERARY_CARD_BUS_ARRIVE_SAME_DAY_ARRIVAL_TIME_LABEL = "itineraryCardBusArriveSameDayArrivalTimeLabel"
    const val ITINERARY_CARD_BUS_ARRIVE_SAME_DAY_DEPARTURE_PLACE_LABEL = "itineraryCardBusArriveSameDayDeparturePlaceLabel"
    const val ITINERARY_CARD_BUS_ARRIVE_SAME_DAY_ARRIVAL_PLACE_LABEL = "itineraryCardBusArriveSameDayArrivalPlaceLabel"

    // DATE / DESCRIPTION LABELS
    const val ITINERARY_CARD_DATE_1_LABEL = "itineraryCardDate1Label"
    /**
     * These numbered labels carry no card-type part, unlike the other tags in this object. They
     * are told apart only by the digits 1 and 2.
     */
    const val ITINERARY_CARD_DATE_2_LABEL = "itineraryCardDate2Label"
    const val ITINERARY_CARD_DESCRIPTION_1_LABEL = "itineraryCardDescription1Label"
    const val ITINERARY_CARD_DESCRIPTION_2_LABEL = "itineraryCardDescription2Label"
}
