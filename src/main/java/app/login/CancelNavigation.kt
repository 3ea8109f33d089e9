/*
 * Stateless LoginNavigator value; as a data object, it equals only itself.
 */
package app.login

data object CancelNavigation : LoginNavigator
