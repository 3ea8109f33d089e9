package booking.steptwo.responses

import kotlinx.serialization.Serializable

/**
 * Per Room Details Response
 */
@Serializable
data class PerRoomResponse (
  /**
   * 人数詳細
   */
  val guestNumDetail: GuestNumDetail,

  /**
   * 金額情報
   */
  val price: RoomPriceResponse,

  /**
   * 食事オプション定義
   */
  val mealOption: MealOptionResponse,

  /**
   * 各食事の定義
   */
  val mealSettings: List<MealSettingResponse>,

  /**
   * 0歳添い寝フリーの条件に該当しない子供の⼈数
   */
  val childWithoutFreePN: Int
)
