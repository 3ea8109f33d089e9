package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CancelResultSerializer::class)
data class CancelResult(
    val header: CancelResultHeader
) {
    // Used by the serializer; fails when the required "Header" element was not read.
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, header: CancelResultHeader?) : this(
        header.also {
            // For example, seen 0 means "Header" never arrived, so this throws naming it as
            // missing.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, CancelResultSerializer.descriptor)
            }
        } as CancelResultHeader
    )
}
