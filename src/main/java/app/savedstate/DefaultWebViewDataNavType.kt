package app.savedstate

import navargs.DefaultWebViewData
import navtype.KtxSerializableNavType

/** The default web view's "data" argument (DefaultWebViewScreenDestination). */
object DefaultWebViewDataNavType {
    val instance = KtxSerializableNavType(DefaultWebViewData.serializer())
}
