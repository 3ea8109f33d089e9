package jp.co.valvilio.travel.andro.common.error

/**
 * An error whose message is shown to the user as it is (written from its callers: the area list's
 * location check raises it, its error snackbar shows the message).
 */
class TravelErrorMessageException(message: String) : Exception(message)
