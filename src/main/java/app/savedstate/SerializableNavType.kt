package app.savedstate

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import navargs.GuestSelectionData

/**
 * Route argument type for a kotlinx-serializable value (the app's nav-arg data classes). In the
 * route the value is its JSON text in URL-safe Base64; in the bundle and the saved state it is the
 * JSON text. "%02null%03" stands for null, as in the destinations' own route builders.
 */
class SerializableNavType<T : Any>(
    val serializer: KSerializer<T>,
) : DestinationsNavType<T?>() {

    fun encode(value: T): String =
        Base64.encodeToString(json.encodeToString(serializer, value).toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

    fun decode(text: String): T = json.decodeFromString(serializer, String(Base64.decode(text, Base64.URL_SAFE)))

    override fun put(bundle: Bundle, key: String, value: T?) {
        bundle.putString(key, value?.let { json.encodeToString(serializer, it) })
    }

    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let { json.decodeFromString(serializer, it) }

    override fun parseValue(value: String): T? = if (value == "\u0002null\u0003") null else decode(value)

    override fun serializeValue(value: T?): String = value?.let { encodeForRoute(encode(it)) } ?: "%02null%03"

    override fun get(savedStateHandle: SavedStateHandle, key: String): T? =
        savedStateHandle.get<String>(key)?.let { json.decodeFromString(serializer, it) }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}

/** The guest selection's "data" argument (GuestSelectionScreenDestination). */
object GuestSelectionNavTypesHolder {
    val instance = SerializableNavType(GuestSelectionData.serializer())
}
