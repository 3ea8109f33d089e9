package app.savedstate

import navargs.GuestSelectionData
import navtype.KtxSerializableNavType

/** The guest selection's "data" argument (GuestSelectionScreenDestination). */
object GuestSelectionNavTypesHolder {
    val instance = KtxSerializableNavType(GuestSelectionData.serializer())
}
