package app.remoteconfig

import kotlinx.serialization.Serializable

/**
 * The campaign banner settings, a JSON value of the remote config (read by FirebaseRemoteConfigRepository.getValue):
 * the home tab's banner image, drawn while visible (the members the other home version reads of its banner).
 */
@Serializable
class CampaignBannerConfig(val imageUrl: String, val isVisible: Boolean = false)
