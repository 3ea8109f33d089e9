package app.remoteconfig

import kotlinx.serialization.Serializable

/**
 * The campaign banner settings, a JSON value of the remote config (read by FirebaseRemoteConfigRepository.getValue):
 * the home tab's banner image, drawn while visible, and the page its tap opens in the browser (HomeContent's
 * HomeActionCallback(12)).
 */
@Serializable
class CampaignBannerConfig(val imageUrl: String, val isVisible: Boolean = false, val url: String = "")
