/*
 * Holds one fixed ReservationBusDetailInfo, built once at class load. It wraps a single Booking
 * with one Passenger leg between two Place values, four Money amounts and two company names.
 */
package app.reservation.data;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;

import jp.co.valvilio.travel.andro.common.datetime.DateTimeFormattersKt;
import jp.co.valvilio.travel.andro.currency.Money;

import kotlin.collections.CollectionsKt;

public abstract class SampleReservationData {

    /**
     * The Passenger times use DateTimeFormattersKt.getWithoutSecondDateAndTime() because their
     * strings omit seconds, and a parse failure throws during class initialization. The Money
     * amounts 108, 50, 58 and 10 share identical trailing arguments, and 108 equals 50 plus 58.
     */
    public static final ReservationBusDetailInfo sampleReservation = new ReservationBusDetailInfo(new MemberDetailsSheets(
    CollectionsKt.listOf(
    new Booking(
    12345, LocalDate.parse("2023-10-01"), "RES123456", "QR123456789", "A1", "John", "Doe",
    "john.doe@example.com", "1234567890", "Bus Company A", "東京→大阪ＳＲＡＴ",
    "Coach", "City Tour", "Supplier XYZ", "Supplier Info", "https://example.com/terms",
    67890, 1,
    CollectionsKt.listOf(
    new Passenger(
    LocalDateTime.parse("2024-08-29 08:00", DateTimeFormattersKt.getWithoutSecondDateAndTime()),
    LocalDateTime.parse("2024-08-29 16:00", DateTimeFormattersKt.getWithoutSecondDateAndTime()),
    new Place("ＮＡＲＩＴＡ", "35.776701", "140.31871", "123-3333-3333", "※直前連絡先は、出発の30分前より緊急時のみご利用ください。また、お掛け間違いには十分ご注意ください。（時間により大変繋がりにくい場合がございます。集合場所は事前によくご確認ください。）\n※集合場所付近でゴミやタバコの吸い殻を捨てないでください。"),
    new Place("大阪府Ｏｓａｋａ", "34.703697", "135.49585", null, null)
    )
    ),
    null,
    new Money(new BigDecimal(108), null, null, 6, null),
    new Money(new BigDecimal(50L), null, null, 6, null),
    new Money(new BigDecimal(58), null, null, 6, null),
    new Money(new BigDecimal(10), null, null, 6, null),
    "Credit Card",
    CollectionsKt.listOf("Company A", "Company B"),
    "Professional", 100, "2 hours",
    "Insurance Info", "Payment Memo")
    ))
    );
}
