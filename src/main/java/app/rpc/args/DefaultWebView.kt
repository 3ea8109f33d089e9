/*
 * Serializable holder for one required DefaultWebViewData, encoded by DefaultWebViewSerializer.
 */
package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.DefaultWebViewData

@Serializable
data class DefaultWebView(
    val data: DefaultWebViewData
){
    companion object
}
