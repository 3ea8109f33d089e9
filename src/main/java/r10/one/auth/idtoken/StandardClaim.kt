package r10.one.auth.idtoken

/**
 * The OpenID Connect standard claims read from an ID token; toString gives the claim name.
 */
enum class StandardClaim(private val claimName: String) {
    SUBJECT("sub"),
    DISPLAY_NAME("name"),
    GIVEN_NAMES("given_name"),
    FAMILY_NAMES("family_name"),
    MIDDLE_NAMES("middle_name"),
    PREFERRED_USERNAME("preferred_username");

    override fun toString(): String = claimName
}
