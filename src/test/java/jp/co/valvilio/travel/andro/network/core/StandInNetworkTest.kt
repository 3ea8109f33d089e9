/*
 * Sends requests through the ApiClientService from AppClients to the StandInServer and checks how
 * each answer maps to ApiResults. JSON bodies are read as JsonObject on success. HTTP 4xx and 5xx
 * statuses are expected inside ApiResults.Failure as ClientRequestError and ServerResponseError
 * with the status code. A refused connection is expected as TravelError.Other. In the first test
 * the access_token from the /token grant goes into the Bearer header of the second call, so the
 * two calls must run in that order.
 */
package jp.co.valvilio.travel.andro.network.core

import testsupport.StandInClass
import app.result.ApiResults
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients
import standin.IdentityRoutes

/** Requests through the app's OkHttp engine, Local-environment interceptor and BaseNetworkService to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StandInNetworkTest : StandInClass() {
    @Test
    fun signInAndAccessTokenAreAnsweredByTheStandIn() = runBlocking {
        val api = AppClients.get().apiClientService()
        val tokens = api.postEither<JsonObject, JsonObject>("/token", mapOf("grant_type" to "password", "username" to "alice"))
        // The cast throws ClassCastException if the grant failed, and the !! throws if the reply
        // has no access_token field; either one fails the test.
        val access = (tokens as ApiResults.Success).value["access_token"]!!.jsonPrimitive.content
        assertEquals("alice", IdentityRoutes.userOf(access))

        val appToken = api.getEither<JsonObject, AccessToken>(
            "/travel/api/fwd/getMemberInfo/access_token", headers = mapOf("Authorization" to "Bearer $access")
        )
        assertEquals("alice", IdentityRoutes.userOf((appToken as ApiResults.Success).value.accessToken))
    }

    @Test
    fun serverErrorAndRefusedConnectionBecomeTravelErrors() = runBlocking {
        val clients = AppClients.get()
        val api = clients.apiClientService()
        // No Authorization header is sent, so the expected answer is 401, carried as a
        // ClientRequestError with that code.
        val unauthorized = api.postEither<JsonObject, JsonObject>("/apic/access_token", emptyMap())
        assertEquals(401, ((unauthorized as ApiResults.Failure).error as TravelError.Network.ClientRequestError<*>).code)

        val tokens = api.postEither<JsonObject, JsonObject>("/token", mapOf("grant_type" to "password", "username" to "bob"))
        val access = (tokens as ApiResults.Success).value["access_token"]!!.jsonPrimitive.content
        // a form body where the artifact endpoint reads JSON: the server fails with 500
        val broken = api.postEither<JsonObject, JsonObject>("/api/v1/multi", mapOf("x" to "1"), mapOf("Authorization" to "Bearer $access"))
        assertEquals(500, ((broken as ApiResults.Failure).error as TravelError.Network.ServerResponseError<*>).code)

        // Binding a ServerSocket to port 0 gets a free port, and use closes it again, so nothing
        // listens there. Pointing the environment's localPort at that port makes the next request
        // fail to connect.
        clients.environment.localPort = java.net.ServerSocket(0).use { it.localPort }
        val refused = api.getEither<JsonObject, JsonObject>("/authorize")
        assertTrue((refused as ApiResults.Failure).error is TravelError.Other)
    }

    @Test
    fun networkModuleClientReachesTheStandInInLocal() = runBlocking {
        // The notification client is built from NetworkModule over AppClients' api client and
        // called with a plain ktor get, so the response is not wrapped in ApiResults; the status
        // and the JSON body are checked directly.
        val notices = NetworkModule().provideNotificationKTor(AppClients.get().api).get("/share/app/json/notifications.json?target=android")
        assertEquals(200, notices.status.value)
        assertTrue(Json.parseToJsonElement(notices.bodyAsText()) is JsonObject)
    }
}
