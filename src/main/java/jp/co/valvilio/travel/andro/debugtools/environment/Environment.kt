/*
 * Defines the fixed set of server environments a debug build can switch between, each with a
 * display name and an optional HTTP proxy. EnvironmentProvider stores the chosen one as JSON
 * through the generated serializer, and toEnvironment maps build names onto these objects.
 */
package jp.co.valvilio.travel.andro.debugtools.environment

import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.serialization.Serializable

@Serializable
sealed interface Environment {

    val disPlayName: String

    val proxy: Proxy?

    companion object {
        // Returns all six objects in a fixed order; a new object must also be added here to appear
        // in the list.
        fun asList(): List<Environment> {
            return listOf(Local, Staging, QA, PreProd, Production, ProductionDebug)
        }

        private const val DEFAULT_PROXY_DOMAIN = "stg-proxy.example"
    }

    @Serializable
    data object Local : Environment {
        override val disPlayName: String
            get() = "Local"

        /**
         * A null proxy means requests connect directly. Every host is pointed at the local server
         * (EnvironmentProvider.localHost/localPort) by the network layer's LocalEnvironmentInterceptor.
         */
        override val proxy: Proxy? = null
    }

    @Serializable
    data object Staging : Environment {
        override val disPlayName: String
            get() = "Staging"
        /**
         * Builds a new Proxy on each read; createUnresolved does no DNS lookup here, leaving the
         * name for the proxy connection. Only the port differs between Staging, QA and PreProd.
         */
        override val proxy: Proxy
            get() = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(DEFAULT_PROXY_DOMAIN, 9102))
    }

    @Serializable
    data object QA : Environment {
        override val disPlayName: String
            get() = "QA"
        override val proxy: Proxy
            get() = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(DEFAULT_PROXY_DOMAIN, 9058))
    }

    @Serializable
    data object PreProd : Environment {
        override val disPlayName: String
            get() = "Preprod"
        override val proxy: Proxy
            get() = Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(DEFAULT_PROXY_DOMAIN, 9507))
    }

    @Serializable
    data object Production : Environment {
        override val disPlayName: String
            get() = "Production"
        /**
         * No proxy, so requests connect directly.
         */
        override val proxy: Proxy? = null
    }

    @Serializable
    data object ProductionDebug : Environment {
        override val disPlayName: String
            get() = "ProductionDebug"
        override val proxy: Proxy? = null
    }
}
