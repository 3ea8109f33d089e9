/*
 * Holds fixed sample objects for a rental-car itinerary and a hotel stay, built once as properties
 * of a singleton object. Nothing here reads input or changes state; callers just reference the two
 * values.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.reservation.data.CarOptions
import jp.co.valvilio.travel.andro.reservation.data.CarType
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import jp.co.valvilio.travel.andro.reservation.data.RoomDetails
import java.time.LocalDateTime

/**
 * Sample reservation data.
 */
object ReservationSampleData {
  /**
   * The facility supplement has embedded newlines. trim() strips only leading and trailing
   * whitespace, so those inner line breaks stay in the text. The rental runs nine days and six
   * hours from pickup to drop-off. The options list has three entries with quantities 1, 2 and 1,
   * and the feature list has four plain strings.
   */
  val sampleItineraryCar =
    ItineraryCar(
      bookedBy = "サクラモーター",
      webSiteUrl = "https://www.rental-cars.example",
      usageStartDatetime = LocalDateTime.of(2024, 12, 1, 10, 0),
      facility = "本社那覇営業所【2023年度:サンプルレン タカーアワード受賞店",
      facilityWebSiteUrl = "https://www.rental-cars.example/downtown",
      facilitySupplement = "【送迎バス乗り場案内】 那覇空港から送迎バスにてご案内 いたします。 送迎バスは、\n那覇空港第1ターミナルの 送迎バス乗り場から10~15分間隔で運行 しており \n営業所までの所要時間は約10分で ございます。 一舗からのお知らせ 空港ターミナル1階到着ロビー外\nの横断 歩道を渡ったところがレンタカー送迎バ ス乗り場となり11-B付近のサクラモータ \n一看板が目印となります。 送迎バス乗り場はサクラモーターHPの 「空港送迎案内」で詳し\nく説明しており ますのでご覧ください。".trim(),
      rentCarLocation = "123 Main Street, Downtown",
      rentalEndDatetime = LocalDateTime.of(2024, 12, 10, 16, 0),
      disposeOfAtName = "Airport Office",
      disposeOfAtWebsite = "https://www.rental-cars.example/airport",
      disposeOfAtSupplement = "Return at the parking lot next to terminal 2.",
      disposeOfAtLocation = "Airport Terminal 2, Parking Lot A",
      vehicleOption = "Code123",
      carType =
        CarType(
          name = "乗用車",
          classification = "禁煙車/AT",
          carsClassUrl = "https://www.rental-cars.example/car-classes/luxury",
          size = "SUV",
          class_ = "Premium",
          description = "Spacious interior, perfect for family trips.",
        ),
      options =
        listOf(
          CarOptions("GPS", 1),
          CarOptions("Child Seat", 2),
          CarOptions("Additional Driver", 1),
        ),
      carFeatures =
        listOf(
          "Automatic",
          "Air Conditioning",
          "5 seats",
          "4 doors",
        ),
    )

  /**
   * The bare 0 among the named arguments fills whichever parameter is ninth in Hotel's
   * constructor. Kotlin accepts this only because every named argument before it sits in its
   * declared position. Check-in and check-out dates are parsed at midnight, with clock times given
   * as separate strings. The ID fields are zero, and roomDetails holds a single entry.
   */
  val sampleHotel =
    Hotel(
      address = "東京都中央区中央1-1-1",
      adultCount = 1,
      childCount = 1,
      checkInDate = LocalDateTime.parse("2024-11-11T00:00:00"),
      checkInTime = "07:00",
      checkOutDate = LocalDateTime.parse("2024-11-12T00:00:00"),
      checkOutTime = "08:00",
      0,
      guests = 1,
      guestName = "[stg]TestUser_QATokyo_RecentViewer※SP-APP(Android)",
      hotelNo = 93772,
      phoneNumber = "01-234-5678",
      reservationId = 0,
      id = 0,
      roomName = "テスト部屋ですDP",
      roomNo = 0,
      roomSummary = "洋室又は和洋室・・シャワー・トイレ付テスト部屋DPテスト部屋ですDP",
      roomType = "111",
      totalRooms = 1,
      roomDetails = listOf(RoomDetails(0, 1, "さんぷる てすと", 1)),
      searchCriteria = "洋室又は和洋室・・シャワー・トイレ付テスト部屋DPテスト部屋ですDP",
      hotelName = "1111",
    )
}
