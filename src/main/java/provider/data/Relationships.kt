/*
 * Reads JSON key field_ogp into the nullable fieldOgpImage property.
 */
package provider.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Relationships(
    @SerialName("field_ogp") val fieldOgpImage: FieldOgpImage?
)
