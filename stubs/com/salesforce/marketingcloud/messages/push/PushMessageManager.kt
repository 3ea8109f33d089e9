// Stand-in for the Salesforce Marketing Cloud SDK's PushMessageManager (see
// stubs/.../sfmcsdk/SFMCSdk.kt): remembers whether push is enabled; shows nothing.
package com.salesforce.marketingcloud.messages.push

class PushMessageManager {
    var isPushEnabled: Boolean = false
        private set

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }
}
