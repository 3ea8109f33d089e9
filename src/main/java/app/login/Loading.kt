/*
 * Stateless SerialFormatHandle case; as a data object, it prints as Loading.
 */
package app.login

data object Loading : SerialFormatHandle
