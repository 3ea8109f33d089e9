/*
 * Stateless SerialFormatScope case, compared by identity and printed by its name.
 */
package app.login

data object Cancelled : SerialFormatScope
