package app.profile.models

/**
 * The bonus programme's stay-count message (moved from the merged helper file
 * app/network/headers/SharedHelpers.kt, which stays out of the build).
 */
fun BranoNex.getErrorMessageRes(): Int {
    // Counts 0 to 9 each have their own resource. Any other count, including negative
    // ones, gets the fallback id, which does not follow the sequence, so do not compute
    // these ids.
    val error: Int = when (bookingCount) {
        0 -> 2131886106
        1 -> 2131886107
        2 -> 2131886109
        3 -> 2131886110
        4 -> 2131886111
        5 -> 2131886112
        6 -> 2131886113
        7 -> 2131886114
        8 -> 2131886115
        9 -> 2131886116
        else -> 2131886108
    }
    return error
}
