/*
 * An exception that carries a message and an optional cause, both passed straight to r_2.
 */
package app.net.stream

import B2.r_2

class DecodeException(message: String, cause: Throwable?) : r_2(message, cause)
