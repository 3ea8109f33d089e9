/*
 * Tags the environment DataStore; kept in class files, invisible to reflection.
 */
package jp.co.valvilio.travel.andro.debugtools.environment

@Retention(AnnotationRetention.BINARY)
annotation class EnvironmentPrefs
