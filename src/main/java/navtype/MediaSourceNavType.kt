package navtype

import android.os.Bundle
import androidx.navigation.NavType
import navargs.MediaSource

/** The post-review screen's argument (a new review, or an edit by reservation or review id). */
val mediaSourceNavType = KtxSerializableNavType(MediaSource.serializer())

/** The value under [key] in a bundle that may be missing (then null). */
fun <T> NavType<T>.get(bundle: Bundle?, key: String): T? = bundle?.let { get(it, key) }
