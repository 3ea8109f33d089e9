package jp.co.valvilio.travel.andro.search.data

import kotlinx.serialization.Serializable

/**
 * 価格表示形式に対する設定
 */
@Serializable
enum class ChargeBy {

    /** 全員　*/
    PERSON,

    /** 一部屋　*/
    ROOM
}
