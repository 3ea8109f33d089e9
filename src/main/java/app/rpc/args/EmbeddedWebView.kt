/*
 * Serializable holder for one required EmbeddedWebViewData, encoded by EmbeddedWebViewSerializer.
 */
package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.EmbeddedWebViewData

@Serializable
data class EmbeddedWebView(
    val data: EmbeddedWebViewData
){
    companion object
}
