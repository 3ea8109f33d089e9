/*
 * Holds the header names and the JSON media type shared within this module.
 */
package jp.co.valvilio.travel.andro.network.core

internal const val CONTENT_TYPE_KEY = "Content-Type"

internal const val COOKIE_KEY = "Cookie"

internal const val APPLICATION_JSON = "application/json"
