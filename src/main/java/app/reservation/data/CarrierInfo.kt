package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * 航空会社情報
 * @param codeShare コードシェア詳細
 * @param carrier 発券航空会社
 * @param carrierName 発券航空会社名
 * @param codeShareFlg コードシェアフラグ
 * @param partnerFlg パートナーフラグ
 * @param carrierLogo 発券会社ロゴコード
 * @param carrierLogoImageUrl 発券会社ロゴURL
 * @param notice 注意情報
 * @param noticeUrl 注意情報URL
 */
@Serializable
data class CarrierInfo(
    val codeShare : String?, // コードシェア詳細
    val carrier : String?,  // 発券航空会社
    val carrierName : String?,  // 発券航空会社名
    val codeShareFlg : Boolean?, // コードシェアフラグ
    val partnerFlg : Boolean?, // パートナーフラグ
    val carrierLogo : String?, // 発券会社ロゴコード
    val carrierLogoImageUrl : String?, // 発券会社ロゴURL
    val notice : Int?, // 注意情報
    val noticeUrl : String?, // 注意情報URL
) {
    /**
     * Prints as Carrier(...), not CarrierInfo(...), listing all nine properties in declaration
     * order. Anything matching on this text must expect that prefix.
     */
    override fun toString(): String =
        "Carrier(codeShare=$codeShare, carrier=$carrier, carrierName=$carrierName, " +
            "codeShareFlg=$codeShareFlg, partnerFlg=$partnerFlg, carrierLogo=$carrierLogo, " +
            "carrierLogoImageUrl=$carrierLogoImageUrl, notice=$notice, noticeUrl=$noticeUrl)"
}
