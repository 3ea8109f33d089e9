package app.savedstate

import navargs.EmbeddedWebViewData
import navtype.KtxSerializableNavType

/** The embedded web view's "data" argument (EmbeddedWebViewScreenDestination). */
object EmbeddedWebViewDataNavType {
    val instance = KtxSerializableNavType(EmbeddedWebViewData.serializer())
}
