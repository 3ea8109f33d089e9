package navargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.ui2.WebContent

/**
 * 計測付きWebViewのデータです。
 * Only url must be present when decoding; the other fields have defaults.
 * @param title 表示するタイトル
 * @param url WebViewに表示するURL
 * @param showShareButton 共有ボタンを表示するかどうか
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.common.navigation.navArgs.TrackingWebViewData")
data class TrackingWebViewData(
        val title: String? = null,
        val url: WebContent,
        val showShareButton: Boolean = true
) {
    /**
     * Empty companion lets extension functions be attached to TrackingWebViewData itself.
     */
    companion object
}
