package navargs

import jp.co.valvilio.travel.andro.common.ui.WebContent
import kotlinx.serialization.Serializable

/**
 * 計測付きWebViewのデータです。
 * @param title 表示するタイトル
 * @param url WebViewに表示するURL
 * @param showShareButton 共有ボタンを表示するかどうか
 */
@Serializable
data class TrackingWebViewData(
    val title: String? = null,
    val url: WebContent,
    val showShareButton: Boolean = true,
) {
    /**
     * Empty companion lets extension functions be attached to TrackingWebViewData itself.
     */
    companion object
}
