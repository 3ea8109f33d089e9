package app.savedstate

import navargs.VacancyCalendarData
import navtype.KtxSerializableNavType

/** The vacancy calendar's "data" argument (VacancyCalendarScreenDestination). */
val vacancyArgNavType = KtxSerializableNavType(VacancyCalendarData.serializer())
