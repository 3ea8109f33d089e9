package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * バナーの種別
 */
enum class BannerType {
    /** ニュートラル */
    Neutral,

    /** 情報 */
    Information,

    /** エラー */
    Error,

    /** 警告 */
    Warning,

    /** プラチナ */
    Platinum,

    /** ダイヤモンド */
    Diamond,

    /** メンバーシップ */
    Membership,

    /** ふるさと納税 */
    HometownTax,

    /** ポイントアップキャンペーン */
    CampaignPointUp
}
