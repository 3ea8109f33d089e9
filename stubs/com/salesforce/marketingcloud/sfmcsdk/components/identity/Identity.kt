// Stand-in for the Salesforce Marketing Cloud SDK's Identity (see stubs/.../sfmcsdk/SFMCSdk.kt):
// remembers the profile id only.
package com.salesforce.marketingcloud.sfmcsdk.components.identity

class Identity {
    var profileId: String? = null
        private set

    fun setProfileId(profileId: String) {
        this.profileId = profileId
    }
}
