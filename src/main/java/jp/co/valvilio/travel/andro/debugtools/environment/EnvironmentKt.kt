/*
 * Maps a build name to an Environment, e.g. "debug" to Staging and "staging" to QA; any other name
 * throws IllegalStateException.
 */
@file:JvmName("EnvironmentKt")

package jp.co.valvilio.travel.andro.debugtools.environment

fun String.toEnvironment() = when(this) {
    "local" -> Environment.Local
    // stg
    "debug" -> Environment.Staging
    // qa
    "staging" -> Environment.QA
    // qa
    "qa" -> Environment.QA
    // prod
    "release" -> Environment.Production
    // prod
    "releaseDebug" -> Environment.ProductionDebug
    else -> throw IllegalStateException("Environment not found")
}
