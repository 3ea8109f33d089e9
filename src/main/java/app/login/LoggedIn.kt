/*
 * Stateless SerialFormatScope case; as a data object, it prints as LoggedIn.
 */
package app.login

data object LoggedIn : SerialFormatScope
