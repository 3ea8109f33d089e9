/*
 * Holds a no-argument function that returns a nullable value of any type on each call.
 */
package app.rpc.args

data class ExternalNavigatorLambda(val get: () -> Any?)
