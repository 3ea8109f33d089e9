package app.evneren

import core.RemoteApiCallback
import java.io.IOException
import jp.co.valvilio.travel.andro.api.base.ApiHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Evneren's HTTP client: GETs a URL, naming the app ("Label(package)") and its version in headers, and reports the
 * status code and body. The URL goes through [ApiHost] as the app's other SDK clients do.
 */
class RemoteApiClient(private val evnerenSubscription: String, private val appVersion: String?) {
    private val client = OkHttpClient()

    fun get(url: String, callback: RemoteApiCallback) {
        val request = Request.Builder().url(ApiHost.resolve(url))
            .header("evnerenSubscription", evnerenSubscription)
            .header("appVersion", appVersion.orEmpty())
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onError(e)

            override fun onResponse(call: Call, response: Response) = response.use {
                callback.onResponse(it.code, it.body?.string().orEmpty())
            }
        })
    }
}
