package r10.one.auth

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import r10.one.auth.annotations.InternalIdSdkApi
import r10.one.auth.internal.JsonKeys
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import r10.one.auth.network.throwIfError
import r10.one.auth.telemetry.TelemetryTracer

/**
 * Source of the authorization service's configuration (endpoints), read once by each client.
 */
interface ServiceConfigurationProvider {
    suspend fun fetch(): ServiceConfiguration
}

/** A configuration given by the app is answered as it is. */
internal fun ServiceConfiguration.toServiceConfigurationProvider(): ServiceConfigurationProvider =
    object : ServiceConfigurationProvider {
        override suspend fun fetch(): ServiceConfiguration = this@toServiceConfigurationProvider
    }

/**
 * A service URL is answered with its discovery document (`/.well-known/openid-configuration`),
 * kept in [serviceCache] so that a failed fetch falls back to the last document read.
 */
@OptIn(InternalIdSdkApi::class)
internal fun String.toServiceConfigurationProvider(
    tracer: TelemetryTracer,
    httpClient: HttpClient = DefaultClientBuilder.defaultHttpClient
): ServiceConfigurationProvider = object : ServiceConfigurationProvider {
    private val baseUrl = this@toServiceConfigurationProvider.trimEnd('/')

    override suspend fun fetch(): ServiceConfiguration = try {
        val json = httpClient.get("$baseUrl/.well-known/openid-configuration").throwIfError().bodyAsText()
        JsonKeys.ignoreUnknownKeys.decodeFromString(ServiceConfigurationDocumentModel.serializer(), json)
            .also { serviceCache.set(baseUrl, json) }
    } catch (e: Exception) {
        serviceCache.get(baseUrl)?.let {
            JsonKeys.ignoreUnknownKeys.decodeFromString(ServiceConfigurationDocumentModel.serializer(), it)
        } ?: throw e.fromDiscoveryError(baseUrl)
    }
}
