package jp.co.valvilio.travel.andro.search.data

import java.time.LocalDate
import java.time.LocalDateTime

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer

import kotlinx.serialization.Serializable

/**
 * 検索データ。
 */
@Serializable
data class Search(
    val entityId: Long,
    val type: SearchType,
    /**
     * 宿泊日。
     */
    @Serializable(with = LocalDateSerializer::class) override val checkInDate: LocalDate?,
    /**
     * チェックアウト日。
     */
    @Serializable(with = LocalDateSerializer::class) override val checkOutDate: LocalDate?,
    /**
     * 利用者数。
     */
    override val guests: Guests,
    /**
     * 検索日時。
     */
    @Serializable(with = LocalDateTimeSerializer::class) val searchedAt: LocalDateTime
) : SearchData
