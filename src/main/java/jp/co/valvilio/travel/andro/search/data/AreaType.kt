/*
 * Lists the kinds of area, each tied to a string resource used for its header.
 */
package jp.co.valvilio.travel.andro.search.data

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
enum class AreaType(@StringRes val headerName: Int) {
    MAIN_CITIES(2131887755),
    REGIONS(2131887758),
}
