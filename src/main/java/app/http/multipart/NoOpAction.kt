/*
 * Provides one shared lambda that takes no arguments and does nothing.
 */
package app.http.multipart

public val NoOpAction: () -> Unit = { }
