package navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.base64ToByteArray
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.navargs.utils.toBase64Str
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Nav type of a kotlinx-serializable navigation argument (what compose-destinations generates for
 * one; written by hand, as the generated nav types are missing). The bundle and the saved state hold
 * the value's JSON bytes; a route carries them in Base64, or "%02null%03" for null.
 */
class KtxSerializableNavType<T : Any>(val serializer: KtxByteSerializer<T>) : DestinationsNavType<T?>() {
    constructor(kSerializer: KSerializer<T>) : this(KtxByteSerializer(kSerializer))

    override fun put(bundle: Bundle, key: String, value: T?) {
        bundle.putByteArray(key, value?.let(serializer::toByteArray))
    }

    override fun get(bundle: Bundle, key: String): T? = bundle.getByteArray(key)?.let(serializer::fromByteArray)

    override fun parseValue(value: String): T? =
        if (value == "\u0002null\u0003") null else serializer.fromByteArray(value.base64ToByteArray())

    override fun serializeValue(value: T?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toByteArray(value).toBase64Str())

    override fun get(savedStateHandle: SavedStateHandle, key: String): T? =
        savedStateHandle.get<ByteArray>(key)?.let(serializer::fromByteArray)
}

/** Turns a value into JSON bytes and back. */
class KtxByteSerializer<T>(private val kSerializer: KSerializer<T>) {
    fun toByteArray(value: T): ByteArray = json.encodeToString(kSerializer, value).encodeToByteArray()

    fun fromByteArray(bytes: ByteArray): T = json.decodeFromString(kSerializer, bytes.decodeToString())

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
