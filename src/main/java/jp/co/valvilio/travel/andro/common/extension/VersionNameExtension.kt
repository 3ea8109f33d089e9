package jp.co.valvilio.travel.andro.common.extension

/**
 * True when this dotted version name ("14.3.0") is above [other]; parts compare as numbers,
 * missing or non-numeric parts count as 0.
 */
fun String.isGreaterThanVersionName(other: String): Boolean {
    val mine = split(".").map { it.trim().toIntOrNull() ?: 0 }
    val theirs = other.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(mine.size, theirs.size)) {
        val a = mine.getOrElse(i) { 0 }
        val b = theirs.getOrElse(i) { 0 }
        if (a != b) return a > b
    }
    return false
}
