/*
 * Plain value pairing an email address with whether it is verified.
 */
package r10.one.auth.idtoken.claims

public data class Email(public val address: String, public val verified: Boolean)
