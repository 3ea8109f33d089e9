/*
 * Wraps a media type string with value semantics: equality and hash code come only from
 * representation, so equal strings give equal, interchangeable keys.
 */
package app.mediatype

class MediaType(
  val representation: String,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediaType) return false
    return representation == other.representation
  }

  override fun hashCode(): Int {
    return representation.hashCode()
  }

  override fun toString(): String {
    return "MediaType(representation='$representation')"
  }

  companion object {
    val TEXT_WILDCARD = MediaType(representation = "text/*")
    val ANY_WILDCARD = MediaType(representation = "*/*")
  }
}
