package jp.co.valvilio.travel.andro.design.foundation.component

import F.S_2

/**
 * Scrolls the list to the item whose index is the anchor's key.
 */
internal fun TravelAnchorBannerScrollEffect(
    lazyListState: S_2,
    anchor: AnchorContent,
): suspend we.E_2.() -> Unit = {
    lazyListState.f(
        anchor.key,
        0,
    )
}
