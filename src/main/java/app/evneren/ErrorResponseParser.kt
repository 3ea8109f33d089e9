package app.evneren

import core.ExperimentsCallback
import org.json.JSONObject

/** Reads the server's error body ({"message": ...}) off the calling thread into the Throwable that is reported. */
class ErrorResponseParser {
    fun parseAsync(message: String, callback: ExperimentsCallback<Throwable>) {
        Thread {
            try {
                callback.onSuccess(Throwable(JSONObject(message).getString("message")))
            } catch (e: Exception) {
                callback.onError(Throwable(message, e))
            }
        }.start()
    }
}
