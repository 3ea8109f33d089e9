package snapshot

import app.remoteconfig.FirebaseRemoteConfigRepository

/**
 * Gives the home screen and MainActivity the remote config that holds the campaign banner
 * settings; the callers read and map the values themselves.
 */
class GetCampaignBannerConfigUseCase(val remoteConfig: FirebaseRemoteConfigRepository)
