/*
 * Turns the bare Japanese language locale into the Japan country locale and returns every other
 * locale unchanged.
 */
package jp.co.valvilio.travel.andro.common.locale

import java.util.Locale

object OneAppLocale {
  fun getLocale(defaultLocale: Locale = Locale.getDefault()): Locale {
    return when (defaultLocale) {
      Locale.JAPANESE -> {
        Locale.JAPAN
      }

      else -> {
        defaultLocale
      }
    }
  }
}
