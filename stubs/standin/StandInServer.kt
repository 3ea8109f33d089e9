// Stand-in for the app's backend servers (not the real service): a small HTTP server on this machine that the
// Local environment points every host at. Each area of the app registers its endpoints in its own *Routes file
// (listed in `areas` below); the answers are computed from the request and the data set in StandInData.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One request as the routes see it: path parameters (`{name}` in a route), query, headers and body. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    fun json(): JsonElement = Json.parseToJsonElement(body.ifEmpty { "{}" })
    fun form(): Map<String, String> = decode(body)
}

class Reply(
    val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8", val bytes: ByteArray = body.toByteArray(),
    val headers: Map<String, String> = emptyMap(),
)

fun ok(json: JsonElement) = Reply(200, json.toString())
fun failure(status: Int, message: String) = Reply(status, buildJsonObject { put("message", message) }.toString())

/** Where each area adds its endpoints. */
class Router {
    private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Reply)
    private val routes = mutableListOf<Route>()

    fun get(path: String, handler: (Call) -> Reply) = add("GET", path, handler)
    fun post(path: String, handler: (Call) -> Reply) = add("POST", path, handler)
    fun put(path: String, handler: (Call) -> Reply) = add("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Reply) = add("DELETE", path, handler)
    fun add(method: String, path: String, handler: (Call) -> Reply) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun answer(method: String, path: String, query: Map<String, String>, headers: Map<String, String>, body: String): Reply {
        val segments = path.trim('/').split('/')
        for (route in routes) {
            if (route.method != method || route.pattern.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.pattern.indices.all { i ->
                val p = route.pattern[i]
                if (p.startsWith("{") && p.endsWith("}")) { params[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
            }
            if (matches) return route.handler(Call(method, path, params, query, headers, body))
        }
        // The hosts' path prefixes (api.hotelapp.example/travel/api, .../travel/consumer, .../travel, .../everest, the media
        // API's .../everest/media-api) come along in the path: a route is also found under the path without them.
        HOST_PREFIXES.firstOrNull { path.startsWith("$it/") }?.let { return answer(method, path.removePrefix(it), query, headers, body) }
        return failure(404, "No endpoint $method $path")
    }

    private companion object {
        val HOST_PREFIXES = listOf("/travel/api", "/travel/consumer", "/travel", "/everest/media-api", "/everest")
    }
}

fun interface Routes {
    fun register(router: Router)
}

class StandInServer(port: Int = 0) {
    /** Each area's endpoints. */
    private val areas: List<Routes> = listOf(
        HomeRoutes, SearchRoutes, ProviderRoutes, BookingRoutes, ReservationRoutes, LegacyRoutes, IdentityRoutes, SdkRoutes,
        AnalyticsRoutes, ExperimentRoutes,
        SettingRoutes,
        ReviewRoutes,
    )

    val router = Router().also { router -> areas.forEach { it.register(router) } }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = http.address.port

    fun start(): StandInServer {
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val reply = try {
            router.answer(
                exchange.requestMethod,
                exchange.requestURI.path,
                decode(exchange.requestURI.rawQuery),
                exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }.mapKeys { it.key.lowercase() },
                body,
            )
        } catch (e: Exception) {
            failure(500, e.toString())
        }
        log?.invoke("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}" + if (body.isEmpty()) "" else " " + body.take(500).replace('\n', ' '))
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Points the app's Local environment at this server (the system properties EnvironmentProvider and ApiHost read). */
    fun pointAppHere(): StandInServer = apply {
        System.setProperty("travel.environment", "local")
        System.setProperty("travel.local.host", "localhost")
        System.setProperty("travel.local.port", port.toString())
    }

    companion object {
        /** Told each request and its answer's status (the start command writes them beside its screens). */
        @JvmStatic
        var log: ((String) -> Unit)? = null

        /** Starts a server on a free port and points the app's Local environment at it (start command, tests). */
        @JvmStatic
        fun startForApp(): StandInServer = StandInServer().start().pointAppHere()

        /** Leaves the JVM's environment settings as they were before [pointAppHere], for the tests that follow. */
        @JvmStatic
        fun clearAppSetting() = listOf("travel.environment", "travel.local.host", "travel.local.port").forEach(System::clearProperty)
    }
}

internal fun decode(text: String?): Map<String, String> =
    text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
