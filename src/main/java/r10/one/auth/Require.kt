/*
 * A serializable pair of optional claim and factor name sets.
 */
package r10.one.auth

import kotlinx.serialization.Serializable

@Serializable
class Require(
	val claims: Set<String>? = null,
	val factors: Set<String>? = null
)
