package app.reservation2

import android.content.Context
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.error.TravelError

/** A screen's load state, written from the DP detail screen (Success carries the data, Failure a message). */
sealed interface ResultState<out T> {

    data object Loading : ResultState<Nothing>

    data class Success<T>(val data: T) : ResultState<T>

    data class Failure(val error: TravelError) : ResultState<Nothing> {
        /** Connection problems get the connection text, every other error the general one. */
        fun message(context: Context): String =
            context.getString(if (error is TravelError.Network<*>) R.string.common_error_connection else R.string.common_error_message)
    }
}
