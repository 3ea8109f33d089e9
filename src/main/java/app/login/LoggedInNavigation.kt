/*
 * Stateless LoginNavigator value, equal only to itself and printed as LoggedInNavigation.
 */
package app.login

data object LoggedInNavigation : LoginNavigator
