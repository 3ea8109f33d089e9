/*
 * Pairs anchor text with a key that the scroll effect uses as the list item index.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

data class AnchorContent(
    val text: String,
    val key: Int,
)
