package review.responses

import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * Decoding fails without an id key despite its default; the LocalDate fields need a contextual
 * serializer registered in the format.
 */
@Serializable
data class ReviewReservationRoomInfo @OptIn(ExperimentalSerializationApi::class) constructor(
    @Required
    @EncodeDefault(mode = EncodeDefault.Mode.ALWAYS)
    val id: String = "item1",
    val name: String,
    @Contextual
    val publicationStartDate: LocalDate?,
    @Contextual
    val publicationEndDate: LocalDate?,
)
