/*
 * Plain value holding a user's name claims; every part is optional.
 */
package r10.one.auth.idtoken.claims

public data class Name(
    public val displayName: String?,
    public val givenNames: List<String>?,
    public val familyNames: List<String>?,
    public val middleNames: List<String>?,
    public val preferredUserName: String?
)
