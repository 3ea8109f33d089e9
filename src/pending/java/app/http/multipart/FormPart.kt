/*
 * Holds a form part's value and headers, and compares and hashes by both fields. Equal parts hash
 * equally, since the extra key term is constant.
 */
package app.http.multipart

public class FormPart<T : Any>(
  public val `value`: T,
  public val headers: sa.q,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FormPart<*>) return false
    return value == other.value && headers == other.headers
  }

  // The key is always "media"
  override fun hashCode(): Int = ("media".hashCode() * 31 + value.hashCode()) * 31 + headers.hashCode()

  override fun toString(): String = "FormPart(key=media, value=$value, headers=$headers)"
}
