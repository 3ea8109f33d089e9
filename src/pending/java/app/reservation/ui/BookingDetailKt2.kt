package app.reservation.ui

import app.reservation.data.Booking
import app.reservation.data.Passenger
import app.reservation.data.Place
import app.reservation.data.PriceDetail
import app.reservation.data.UnitPrice
import jp.co.valvilio.travel.andro.common.datetime.withoutSecondDateAndTime
import jp.co.valvilio.travel.andro.currency.Money
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

// Sample bus bookings with their segments, places and prices.
val firstBooking = Booking(
    reservationId = 2161530,
    reservationDate = LocalDate.parse("2024-09-23"),
    viewIssuselUrl = null,
    cancelState = null,
    ticketNumber = "01号車 2階 02A,02B,02C",
    passengerLastName = "テスト",
    passengerFirstName = "サンプル",
    passengerEmail = "test.user@mail.example",
    passengerTel = "000-0000-0000",
    reservationNumber = "2022便",
    title = "東京→大阪ＳＲＡＴ",
    operatorName = "スタンダードバス",
    reservationTypeName = "高速ツアーバス（募集型企画旅行）",
    detailProductName = "ＳＲＡＴ",
    detailProductCode = "１２３４かちいどきＳＲＡＴ",
    pdfUrl = "http://static.example/share/bus/info/jyouken/00000000_03_srattest.pdf",
    productKey = 2161531, businessType = 0,
    segments = listOf(
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-02 08:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-02 16:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        ),
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-02 08:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-02 16:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        ),
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-03 10:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-03 19:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        ),
        Passenger(
            departureTime = LocalDateTime.parse(
                "2025-10-02 10:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2025-10-02 19:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "ＮＡＲＩＴＡ",
                latitude = "35.776701",
                longitude = "140.31871",
                tel = "123-3333-3333",
                information = "※ 直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "大阪府Ｏｓａｋａ",
                latitude = "34.703697",
                longitude = "135.49585",
                tel = null,
                information = null
            )
        )
    ),
    holder = PriceDetail(
        totalPrice = Money(BigDecimal(5000)),
        amountSpentPayment = Money(BigDecimal(45)),
        priceSummary = Money(BigDecimal(4545)),
        prices = listOf(UnitPrice(Money(BigDecimal(5000))))
    ),
    totalRate = Money(BigDecimal(75000)),
    agentProductFee = Money(BigDecimal(2000)),
    totalAmount = Money(BigDecimal(75000)),
    feePing = Money(BigDecimal(681)),
    paymentMethodName = "コンビニ決済",
    passengerNames = listOf("ＳＲＡＴＴＥＳＴ", "【ＳＴＧ】ＱＡ＿Ｅｘｐｒｅｓｓ＿Ｂｕｓ"),
    passengerNameOnReservation = "2名乗務",
    duration = 120,
    durationLabel = "約8時間",
    token = "テスト",
    serialNumber = "お支払い受付番号：108409"
)

/**
 * Return leg paired with firstBooking: its productKey 2161530 is firstBooking's reservationId, and
 * firstBooking's productKey 2161531 is this reservationId, so changing either id breaks the
 * pairing. It covers the sparse case: ticketNumber, agentProductFee and passengerNameOnReservation
 * are null, and there is only one segment against firstBooking's four. In the price detail,
 * priceSummary is totalPrice divided by 1.1 and rounded down (70000 → 63636, as 5000 → 4545 in
 * firstBooking), and amountSpentPayment is one percent of priceSummary rounded down (63636 → 636,
 * as 4545 → 45). durationLabel is set separately from duration: both bookings use 120 with
 * different labels, and this label matches the segment's 08:00 to 20:00 span.
 */
val secondBooking = Booking(
    reservationId = 2161531,
    reservationDate = LocalDate.parse("2024-09-23"),
    viewIssuselUrl = null,
    cancelState = null,
    ticketNumber = null,
    passengerLastName = "テスト",
    passengerFirstName = "サンプル",
    passengerEmail = "test.user@mail.example",
    passengerTel = "000-0000-0000",
    reservationNumber = "2023便",
    title = "大阪→東京ＳＲＡＴ",
    operatorName = "スタンダードバス",
    reservationTypeName = "高速ツアーバス（募集型企画旅行）",
    detailProductName = "ＳＲＡＴ",
    detailProductCode = "１２３４かちいどきＳＲＡＴ",
    pdfUrl = "http://static.example/share/bus/info/jyouken/00000000_03_srattest.pdf",
    productKey = 2161530,
    businessType = 0,
    segments = listOf(
        Passenger(
            departureTime = LocalDateTime.parse(
                "2024-10-03 08:00",
                withoutSecondDateAndTime
            ),
            arrivalTime = LocalDateTime.parse("2024-10-03 20:00", withoutSecondDateAndTime),
            departurePlace = Place(
                name = "大阪Ｏｓａｋａ",
                latitude = "34.668103",
                longitude = "135.43795",
                tel = "123-3333-3333",
                information = "※直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"
            ),
            arrivalPlace = Place(
                name = "東京Ｔｏｋｙｏ",
                latitude = "35.680176",
                longitude = "139.76947",
                tel = null,
                information = null
            )
        ),
    ),
    holder = PriceDetail(
        totalPrice = Money(BigDecimal(70000)),
        amountSpentPayment = Money(BigDecimal(636)),
        priceSummary = Money(BigDecimal(63636)),
        prices = listOf(UnitPrice(Money(BigDecimal(70000))))
    ),
    totalRate = Money(BigDecimal(75000)),
    agentProductFee = null,
    totalAmount = Money(BigDecimal(75000)),
    feePing = Money(BigDecimal(681)),
    paymentMethodName = "コンビニ決済",
    passengerNames = listOf(
        "ＳＲＡＴＴＥＳＴ",
        "【ＳＴＧ】ＱＡ＿Ｅｘｐｒｅｓｓ＿Ｂｕｓ"
    ),
    passengerNameOnReservation = null,
    duration =  120,
    durationLabel = "約12時間",
    token = "テスト",
    serialNumber = "お支払い受付番号：108409"
)
