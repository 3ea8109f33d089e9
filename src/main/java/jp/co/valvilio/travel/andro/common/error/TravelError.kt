/*
 * Models failures as a sealed hierarchy so callers can match every case. HTTP failures carry a
 * status code and a typed body and split into redirect, client and server groups. Any other
 * failure wraps its throwable.
 */
package jp.co.valvilio.travel.andro.common.error

sealed interface TravelError {

    sealed class Network<out T> : TravelError {

        abstract val code: Int
        abstract val body: T

        data class RedirectResponseError<T>(
            override val body: T,
            override val code: Int
        ) : Network<T>()

        data class ClientRequestError<T>(
            override val body: T,
            override val code: Int
        ) : Network<T>() {
            companion object
        }

        sealed class ServerResponseError<T> constructor(
            override val body: T,
            override val code: Int
        ) : Network<T>() {

            data class General<T>(
                override val body: T,
                override val code: Int
            ) : ServerResponseError<T>(body, code)

            /**
             * Busy fixes the code at 503, so only the body is supplied.
             */
            data class Busy<T>(
                override val body: T
            ) : ServerResponseError<T>(body, 503)
        }
    }

    data class Other(
        val throwable: Throwable
    ) : TravelError
}
