/*
 * Holds a no-argument function that yields a nullable value of any type whenever invoked.
 */
package app.rpc.args

data class BottomNavigatorLambda(val get: () -> Any?)
