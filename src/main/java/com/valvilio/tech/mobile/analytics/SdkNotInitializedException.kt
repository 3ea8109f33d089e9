/*
 * Exception subclass that carries only a message; Java callers must catch or declare it.
 */
package com.valvilio.tech.mobile.analytics

class SdkNotInitializedException(message: String) : Exception(message)
