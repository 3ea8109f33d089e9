package app.dispatch4

/**
 * Holds the two parts a task works with; OneAppApplication builds it from the SalesForce client
 * (binding 23) and its options.
 */
class MultiTaskHolder(val first: Any?, val second: Any?)
