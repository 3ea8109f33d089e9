/*
 * Value type for a named tag with an optional subtitle; equality and hashing use both fields, but
 * printing uses the name only.
 */
package app.model

class Tag(
    val name: String,
    val subtitle: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tag) return false

        if (name != other.name) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null subtitle adds 0, so such a tag hashes to 31 times its name's hash.
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Two tags with the same name and different subtitles print alike yet are not equal.
     */
    override fun toString(): String = name

    companion object {
        val UNKNOWN = Tag("UNKNOWN", null)
    }
}
