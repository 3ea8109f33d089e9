/*
 * Holds the room and price filters of a recent search in serializable form, and builds a cleaned
 * equipment list from the comma-separated equipment string on construction.
 */
package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.Serializable

@Serializable
data class RecentSearchFilters(
    val squeezeCondition: List<String>?,

    val roomCondition: List<String>?,

    // カンマ区切りの設備文字列
    val roomEquip: String?,

    val roomType: List<String>?,

    val roomBedType: List<String>?,

    // 最小料金
    val minCharge: Int?,

    // 最大料金
    val maxCharge: Int?,
) {
    // 設備をリストに変換する（例: "1,2" => listOf("1", "2")）
    val roomEquipList: List<String> = parseRoomEquip(roomEquip)
}

/**
 * roomEquipの文字列をリスト形式に変換する
 * @param roomEquip カンマ区切りの設備文字列
 * @return 設備のリスト
 */
private fun parseRoomEquip(roomEquip: String?): List<String> {
    // A null string gives an empty list, and blank pieces are dropped, so " 1, ,2," becomes ["1",
    // "2"].
    return roomEquip?.split(",")
        ?.map { it.trim() }
        ?.filter { it.isNotEmpty() }
        ?: emptyList()
}
