/*
 * Builds one nested ReservationDpDetailInfo value the first time the object is accessed, with a
 * default header and a body of a single DpBooking. Every later access returns that same instance.
 * The booking holds two itineraries: an outbound one with a hotel, one flight of route type Route
 * and a rental car, and a return one with only a flight of route type Return. The member's two
 * seat entries repeat the flight numbers " 023" and " 026" and the route types of those two
 * flights, leading space included.
 */
package app.reservation.data

import java.math.BigDecimal
import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.reservation.data.CarType
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import jp.co.valvilio.travel.andro.reservation.data.RoomDetails

// Fixed sample of a DP reservation detail with one booking (hotel, flights and rental car).
object SampleData {
    /**
     * Every argument is positional, so each literal's meaning comes from the parameter order of
     * the constructor it is passed to. Reordering parameters of DpBooking, Itineraries, Hotel,
     * ItineraryAirs, ItineraryCar or Members would change this sample without notice where the
     * types coincide, and break the build where they differ. The two Itineraries mirror each
     * other: the first sets its first three text slots to null and fills the next two plus hotel
     * and car, while the second does the reverse and leaves hotel and car null. Each ItineraryAirs
     * ends with eleven null arguments.
     */
    val sample = ReservationDpDetailInfo(
        ReservationDpDetailHeader(),
        ReservationDetail.Body(
            listOf(
                ReservationDetail.Body.DpBooking(
                    LocalDateTime.parse("2024-11-14T15:16:32"),
                    LocalDateTime.parse("2024-10-03T00:00:00"),
                    listOf(
                        DpCancelPolicy(
                            Money(BigDecimal(1000)),
                            LocalDateTime.parse("2023-11-24T00:00:00"),
                            LocalDateTime.parse("2024-09-18T00:00:00")
                        )
                    ),

                    listOf(
                        Itineraries(
                            null,
                            null,
                            null,
                            "その他",
                            "○",
                            LocalDateTime.parse("2024-11-12T00:00:00"),
                            Hotel(
                                "東京都中央区中央1-1-1",
                                1,
                                3,
                                LocalDateTime.parse("2024-11-12T00:00:00"),
                                "23:00",
                                LocalDateTime.parse("2024-11-15T00:00:00"),
                                "08:00",
                                0,
                                3,
                                "[stg]JaneDoe_QATokyo_RecentViewer※SP-APP(Android)",
                                93772L,
                                "01-234-5678",
                                0,
                                0,
                                "テスト部屋ですDP",
                                0L,
                                "1",
                                null,
                                null,
                                listOf(
                                    RoomDetails(0, 1, "やまだ たろう", 1)
                                ),
                                "洋室又は和洋室・・シャワー・トイレ付テスト部屋DPテスト部屋ですDP",
                                null
                            ),
                            listOf(
                                ItineraryAirs(
                                    1,
                                    "沖縄（那覇）",
                                    "1655",
                                    LocalDateTime.parse("2024-11-12T00:00:00"),
                                    "SNA",
                                    "ソラシドエア(SNA)",
                                    0,
                                    false,
                                    "東京（羽田）",
                                    "1400",
                                    " 023",
                                    0,
                                    true,
                                    RouteType.Route,
                                    1,
                                    null, null, null, null, null, null, null, null, null, null, null
                                )
                            ),
                            ItineraryCar(
                                "フジレンタカー",
                                "",
                                LocalDateTime.parse("2024-11-12T16:55:00"),
                                "",
                                null,
                                null,
                                "",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                CarType("", "", "", "", "", ""),
                                null,
                                null
                            )
                        ),
                        Itineraries(
                            "その他",
                            "○",
                            "×",
                            null,
                            null,
                            LocalDateTime.parse("2024-11-15T00:00:00"),
                            null,
                            listOf(
                                ItineraryAirs(
                                    1,
                                    "東京（羽田）",
                                    "2245",
                                    LocalDateTime.parse("2024-11-15T00:00:00"),
                                    "SNA",
                                    "ソラシドエア(SNA)",
                                    0,
                                    false,
                                    "沖縄（那覇）",
                                    "2035",
                                    " 026",
                                    0,
                                    true,
                                    RouteType.Return,
                                    1,
                                    null, null, null, null, null, null, null, null, null, null, null
                                )
                            ),
                            null
                        )
                    ),
                    listOf(
                        ReservationDetail.Body.Booking.Members(
                            56,
                            null,
                            "やまだ　たろう",
                            null,
                            MemberDetails(),
                            listOf(
                                ReservationDetail.Body.Booking.Seat(
                                    " 023",
                                    ChargeType.NOT_FREE,
                                    RouteType.Route,
                                    "未指定",
                                    null
                                ),
                                ReservationDetail.Body.Booking.Seat(
                                    " 026",
                                    ChargeType.NOT_FREE,
                                    RouteType.Return,
                                    "未指定",
                                    null
                                ),
                            ),
                            null,
                            null,
                            null,
                            null,
                            "08000000000"
                        )
                    ),
                    ReservationDetail.Body.Booking.Message(),
                    ReservationDetail.Body.PayCharge(
                        Money(BigDecimal(58100)),
                        Money(BigDecimal(58100)),
                        Money(BigDecimal(0)),
                        Money(BigDecimal(58100))
                    ),
                    Money(BigDecimal(52818)),
                    Money(BigDecimal(528)),
                    LocalDateTime.parse("2024-11-15T00:00:00"),
                    LocalDateTime.parse("2024-11-12T00:00:00")
                )
            )
        )
    )
}
