package app.provider.navtype

import navargs.ProviderReviewArgs
import navtype.KtxSerializableNavType

/** Nav type of CustomFilterScreenDestination's data argument: the review filter arguments as JSON. */
val customFilterArgsAdapter = KtxSerializableNavType(ProviderReviewArgs.serializer())
