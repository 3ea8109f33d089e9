/*
 * Serializable wrapper that passes one TrackingWebViewData value as a single argument.
 */
package app.rpc.args

import kotlinx.serialization.Serializable
import navargs.TrackingWebViewData

@Serializable
data class TrackingWebView(val data: TrackingWebViewData)
