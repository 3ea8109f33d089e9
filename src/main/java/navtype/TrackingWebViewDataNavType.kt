package navtype

import navargs.TrackingWebViewData

/** Nav type of TrackingWebViewScreenDestination's data argument. */
val trackingWebViewDataNavType = KtxSerializableNavType(TrackingWebViewData.serializer())
