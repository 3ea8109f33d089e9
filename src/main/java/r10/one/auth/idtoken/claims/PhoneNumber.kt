/*
 * Plain value pairing a phone number with whether it is verified.
 */
package r10.one.auth.idtoken.claims

public data class PhoneNumber(public val number: String, public val verified: Boolean)
