// Stand-in: androidx.webkit's WebViewAssetLoader, which no registry here serves (androidx.webkit
// 1.7-1.13 are not found). Only the members the app calls: the Builder with addPathHandler, the
// assets and internal-storage path handlers, and shouldInterceptRequest. It serves
// https://appassets.androidplatform.net/<path prefix>/<file>, like the library's default domain.
package androidx.webkit

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class WebViewAssetLoader private constructor(private val handlers: List<Pair<String, PathHandler>>) {

    fun interface PathHandler {
        fun handle(path: String): WebResourceResponse?
    }

    class AssetsPathHandler(private val context: Context) : PathHandler {
        override fun handle(path: String): WebResourceResponse? =
            runCatching { response(path, context.assets.open(path)) }.getOrNull()
    }

    class InternalStoragePathHandler(context: Context, private val directory: File) : PathHandler {
        override fun handle(path: String): WebResourceResponse? {
            val file = File(directory, path)
            // Files outside the directory are not served.
            if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator) || !file.isFile) return null
            return response(path, FileInputStream(file))
        }
    }

    class Builder {
        private val handlers = mutableListOf<Pair<String, PathHandler>>()

        /**
         * The library's Builder throws IllegalArgumentException for a path that does not start and
         * end with "/"; this stub accepts any prefix.
         */
        fun addPathHandler(path: String, handler: PathHandler): Builder = apply { handlers += path to handler }

        fun build(): WebViewAssetLoader = WebViewAssetLoader(handlers.toList())
    }

    fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
        // The library also allows http after setHttpAllowed(true), which this stub lacks.
        if (url.scheme != "https" || url.authority != DEFAULT_DOMAIN) return null
        val path = url.path ?: return null
        for ((prefix, handler) in handlers) {
            if (path.startsWith(prefix)) return handler.handle(path.removePrefix(prefix)) ?: continue
        }
        return null
    }

    companion object {
        const val DEFAULT_DOMAIN = "appassets.androidplatform.net"

        private fun response(path: String, stream: InputStream): WebResourceResponse {
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))
            return WebResourceResponse(type ?: "application/octet-stream", null, stream)
        }
    }
}
