/*
 * Shared function value that ignores its argument and always returns null.
 */
package faq

internal val NullResultLambda: (Any?) -> Any? = { null }
