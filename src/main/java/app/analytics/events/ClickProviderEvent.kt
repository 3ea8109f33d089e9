/*
 * Turns a provider's list position into a click-event component id.
 */
package app.analytics.events

import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.provider.data.Provider

data class ClickProviderEvent(
	val index:Int,
	val provider:Provider
):ClickEvent(
	compId = if(provider.listingAdCode.isNullOrEmpty()){
		"hotelList_${index + 1}_${provider.id}"
	} else {
		"hotelList_ad_${provider.listingAdCode}_${index + 1}_${provider.id}"
	}
)
