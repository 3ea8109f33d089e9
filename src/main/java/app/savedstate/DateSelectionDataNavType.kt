package app.savedstate

import navargs.DateSelectionData
import navtype.KtxSerializableNavType

/** The date selection's "data" argument (DateSelectionScreenDestination). */
object DateSelectionDataNavType {
    val instance = KtxSerializableNavType(DateSelectionData.serializer())
}
