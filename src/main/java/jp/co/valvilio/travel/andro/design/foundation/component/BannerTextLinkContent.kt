/*
 * Pairs a banner text link's label with the action it runs on click.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

data class BannerTextLinkContent(
    val text: String,
    val onClick: () -> Unit,
)
