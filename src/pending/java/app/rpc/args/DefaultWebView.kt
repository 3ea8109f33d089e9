package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.DefaultWebViewData

@Serializable(with = DefaultWebViewSerializer::class)
data class DefaultWebView(
    val data: DefaultWebViewData
){
    companion object
}
