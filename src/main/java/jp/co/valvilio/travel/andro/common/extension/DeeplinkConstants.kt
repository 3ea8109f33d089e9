/*
 * Shared string constants: a web scheme, a custom app-link scheme, several hosts, three base URLs
 * and two short key strings.
 */
package jp.co.valvilio.travel.andro.common.extension

const val SCHEME = "https"

const val APP_LINK_SCHEME = "example-app"

const val MAIN_HOST = "app.example"

const val SEARCH_HOST = "search.app.example"

const val HOTEL_HOST = "hotel.app.example"

const val REVIEW_HOST = "review.app.example"

const val AIO_DEV_URL = "https://concierge-dev.example/"

const val AIO_STG_URL = "https://app.example/share/app/concierge_stg/"

const val AIO_URL = "https://app.example/share/app/concierge/"

const val AIO_PROMPT = "prompt"

const val LID = "l-id"
