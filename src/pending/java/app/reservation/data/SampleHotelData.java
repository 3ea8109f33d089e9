/*
 * Holds one fixed ReservationDetail, built once at class load. It wraps a single Booking3 holding
 * six identical AllRoom entries, three CancelPolicy2 rules and a Money of 100.0 JPY. Its
 * LocalDateTime.now() argument captures the moment the class first loads, so that value differs
 * from run to run.
 */
package app.reservation.data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import jp.co.valvilio.travel.andro.currency.Money;

import kotlin.collections.CollectionsKt;

public abstract class SampleHotelData {

    /**
     * The three CancelPolicy2 entries pass 0, 10 and 100 as their first argument, with one, two
     * and zero datetimes respectively. Each datetime is parsed with ISO_LOCAL_DATE_TIME, so a
     * malformed string would throw during class initialization.
     */
    public static final ReservationDetail sampleHotel = new ReservationDetail(new EarnedPointsInfo(
    CollectionsKt.listOf(
    new Booking3(
    "見本県見本市見本町1-1",
    2,
    CollectionsKt.listOf(
    new AllRoom("RYa09x19y6", "山田 花子"),
    new AllRoom("RYa09x19y6", "山田 花子"),
    new AllRoom("RYa09x19y6", "山田 花子"),
    new AllRoom("RYa09x19y6", "山田 花子"),
    new AllRoom("RYa09x19y6", "山田 花子"),
    new AllRoom("RYa09x19y6", "山田 花子")
    ),
    new CancelFee(),
    null,
    LocalDateTime.now(),
    "RYa061h7xn_1",
    CancelPayment.ONLY_PAY_TO_HOTEL_DIRECTLY,
    CollectionsKt.listOf(
    new CancelPolicy2(0, "2024年7月21日(日) 23:59まで",
    LocalDateTime.parse("2024-07-21T23:59:00", DateTimeFormatter.ISO_LOCAL_DATE_TIME), null),
    new CancelPolicy2(10, "10日前 (2024年7月22日(月)) 00:00以降",
    LocalDateTime.parse("2024-07-24T23:59:00", DateTimeFormatter.ISO_LOCAL_DATE_TIME),
    LocalDateTime.parse("2024-07-22T00:00:00", DateTimeFormatter.ISO_LOCAL_DATE_TIME)),
    new CancelPolicy2(100, "連絡なしのキャンセル、不泊", null, null)
    ),
    Boolean.TRUE,
    LocalDate.parse("2024-07-31"),
    "02:00",
    LocalDate.parse("2024-09-03"),
    LocalTime.parse("23:00"),
    null,
    "000-0000 見本県見本市見本町1-1",
    "http://example.com/image.jpg",
    "ホテルサンプル",
    "001",
    "123-456-7890",
    null,
    new RemarkPet(),
    new RemarkStay(),
    new Money(100.0, "JPY")
    )
    )
    ));
}
