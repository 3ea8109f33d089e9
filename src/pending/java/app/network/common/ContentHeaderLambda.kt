package app.network.common

import app.network.headers.parseServerSetCookieHeader
import http.ContentDisposition
import util.ApplicationExtensions

/**
 * Reads a header of [thisRef]: the parsed Content-Disposition when [headerField] is 0,
 * the parsed Content-Type otherwise.
 */
class ContentHeaderLambda(
  val thisRef: DeferredPair,
  val headerField: Int
) : () -> Any? {

  override fun invoke(): Any? {
      return when (headerField) {
        // An absent header yields null rather than a parsed value.
        0 -> thisRef.value["Content-Disposition"]?.let {
          // When the header parses to several entries, only the last one is used.
          val last = it.parseServerSetCookieHeader().last()
          ContentDisposition(last.value, last.params)
        }
        else -> thisRef.value["Content-Type"]?.let(ApplicationExtensions::parseContentType)
      }
  }
}
