package jp.co.valvilio.travel.andro.search.data

import java.time.LocalDate

/**
 * 検索に必要なデータ。
 */
interface SearchData {
    /**
     * チェックイン日。
     */
    val checkInDate: LocalDate?
    /**
     * チェックアウト日。
     */
    val checkOutDate: LocalDate?
    /**
     * 利用者数。
     */
    val guests: Guests
}
