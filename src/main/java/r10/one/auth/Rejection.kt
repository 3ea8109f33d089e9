package r10.one.auth

/**
 * Why the backend refused an artifact: the requirements the user must meet first.
 */
data class Rejection(val require: List<Require>)
