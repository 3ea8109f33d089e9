/*
 * Stateless SerialFormatHandle case; as a data object, it prints as ErrorState.
 */
package app.login

data object ErrorState : SerialFormatHandle
