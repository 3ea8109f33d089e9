package app.provider.navtype

import navtype.KtxSerializableNavType
import provider.data.EnrollFormData

/** Nav type of EnrollWebViewScreenDestination's enrollFormData argument: the form data as JSON. */
val enrollWebViewArgsAdapter = KtxSerializableNavType(EnrollFormData.serializer())
