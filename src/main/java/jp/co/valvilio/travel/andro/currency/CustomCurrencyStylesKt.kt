package jp.co.valvilio.travel.andro.currency

/**
 * "¥1,000"
 */
val YenYSymbolAtStart = TravelCurrencyStyle.Custom(symbol = "¥", symbolAtStart = true)

/**
 * "1,000円"
 */
val YenSymbolAtEnd = TravelCurrencyStyle.Custom(symbol = "円", symbolAtStart = false)

/**
 * "1,000円~"
 */
val YenSymbolWithEpsilonAtEnd = TravelCurrencyStyle.Custom(symbol = "円~", symbolAtStart = false)

/**
 * "1,000"
 */
val NoSymbol = TravelCurrencyStyle.Custom(symbol = "", symbolAtStart = false)
