/*
 * Serializable wrapper holding a single BranoNexImage value for kotlinx serialization.
 */
package app.profile.models

import kotlinx.serialization.Serializable

@Serializable
data class BranoNexImageResponse(val branoNexImage: BranoNexImage)
