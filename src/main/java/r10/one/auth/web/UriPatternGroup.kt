/*
 * Turns URL-like pattern strings into scheme, authority and path-regex triples, and finds which of
 * several pattern groups a Uri belongs to. Patterns are added in a builder block through unary
 * plus, parsed at once and frozen into a group. MergedMatcher then flattens many groups, indexes
 * their patterns by scheme and exact authority, and returns the owner of the first pattern whose
 * regex matches the Uri's path.
 */
package r10.one.auth.web

import android.net.Uri
import r10.one.auth.internal.removePrefixOrNull
import r10.one.auth.internal.splitToPair

/**
 * A group of [Pattern] which are combined with the operator `or`
 *
 * Instances can be created with [Builder]
 */
class UriPatternGroup private constructor(
    private val validPatterns: List<Pattern>,
) {
    /**
     * Two groups are equal when their pattern lists hold equal patterns in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriPatternGroup) return false
        return validPatterns == other.validPatterns
    }

    override fun hashCode(): Int = validPatterns.hashCode()

    class Builder {
        private val validPatterns = ArrayList<Pattern>()

        operator fun String.unaryPlus() {
            validPatterns += toPattern()
        }

        operator fun Iterable<String>.unaryPlus() {
            this.forEach { pattern ->
                validPatterns += pattern.toPattern()
            }
        }

        private fun String.toPattern(): Pattern {
            val (scheme, pathWithQuery) = removePrefixOrNull("http://")?.let { "http" to it }
                ?: removePrefixOrNull("https://")?.let { "https" to it }
                ?: throw IllegalArgumentException("URI pattern must starts with http:// or https://")
            val (authority, _) = pathWithQuery.splitToPair('/')
            val basePath = Uri.parse(this).path?.removeSuffix("/")
            val pathRegex =
                if (basePath.isNullOrBlank()) {
                    "(^/.*$|^$)".toRegex()
                } else {
                    if (this.endsWith("?**")) {
                        "(^$basePath(/)?(/.*)?$)".toRegex()
                    } else {
                        "(^$basePath(/)?(\\?.*)?(#.*)?)".toRegex()
                    }
                }

            return Pattern(scheme, authority, pathRegex)
        }

        internal fun build(): UriPatternGroup =
            UriPatternGroup(validPatterns)
    }

    /**
     * Merge multiple groups of pattern and return the original group when matching
     */
    class MergedMatcher<T> private constructor(
        patterns: List<Pair<Pattern, T>>,
    ) {
        constructor(
            groups: Iterable<T>,
            keySelector: (T) -> UriPatternGroup,
        ) : this(groups.flatMap { g -> keySelector(g).validPatterns.map { it to g } })

        private val httpPatternsByAuthority = patterns.filter { it.first.scheme == "http" }
            .groupBy { it.first.authority }
        private val httpsPatternsByAuthority = patterns.filter { it.first.scheme == "https" }
            .groupBy { it.first.authority }

        /**
         * The scheme selects the index and the authority must match exactly; because groupBy keeps
         * input order, patterns from earlier groups are tried first.
         */
        fun match(uri: Uri): T? {
            // A missing or empty path is matched as the root path
            val path = uri.path.orEmpty().ifEmpty { "/" }
            return uri.scheme
                ?.let {
                    when (it) {
                        "http" -> httpPatternsByAuthority
                        "https" -> httpsPatternsByAuthority
                        else -> null
                    }
                }
                ?.get(uri.authority)
                ?.takeIf { path.startsWith("/") }
                ?.firstOrNull { (pattern, _) -> pattern.pathRegex.matches(path) }
                ?.second
        }
    }

    internal data class Pattern(
        val scheme: String,
        val authority: String,
        val pathRegex: Regex,
    )
}

/**
 * Builds a [UriPatternGroup] from the patterns added in [block] (`+"https://host/path"`).
 */
fun uriPatternGroup(block: UriPatternGroup.Builder.() -> Unit): UriPatternGroup =
    UriPatternGroup.Builder().apply(block).build()
