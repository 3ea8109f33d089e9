package app.remoteconfig

import kotlinx.serialization.Serializable

/** The campaign banner settings, a JSON value of the remote config (read by FirebaseRemoteConfigRepository.getValue). */
@Serializable
class CampaignBannerConfig
