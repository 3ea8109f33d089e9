/*
 * Holds a single API auth key string as configuration.
 */
package jp.co.valvilio.travel.andro.network.common.models

data class ApiConfig(val apiAuthKey: String)
