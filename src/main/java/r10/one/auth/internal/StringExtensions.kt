package r10.one.auth.internal

/**
 * This string without [prefix], or null when it does not start with it.
 */
fun String.removePrefixOrNull(prefix: String): String? =
    if (startsWith(prefix)) substring(prefix.length) else null

/**
 * Splits at the first [delimiter]: "a=b=c" gives ("a", "b=c"); without the delimiter the whole
 * string comes first and the second part is empty.
 */
fun String.splitToPair(delimiter: Char): Pair<String, String> {
    val index = indexOf(delimiter)
    return if (index < 0) this to "" else substring(0, index) to substring(index + 1)
}
