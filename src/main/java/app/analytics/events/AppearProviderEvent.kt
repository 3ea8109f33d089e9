/*
 * Turns a provider's list position into an appear-event component id.
 */
package app.analytics.events

import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import jp.co.valvilio.travel.andro.provider.data.Provider

data class AppearProviderEvent(
	val index:Int,
	val provider:Provider
):AppearEvent(
	compId = if(provider.listingAdCode.isNullOrEmpty()){
		"hotelList_${index + 1}_${provider.id}"
	} else {
		"hotelList_ad_${provider.listingAdCode}_${index + 1}_${provider.id}"
	}
)
