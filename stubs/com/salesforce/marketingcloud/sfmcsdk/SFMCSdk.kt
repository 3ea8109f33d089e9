// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves. Only the members the app's login code calls: requestSdk hands the one
// in-process instance to the listener at once; identity and push only remember what they are given
// (no network, no notifications).
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor() {
    val identity: Identity = Identity()

    private val pushModule = PushModuleInterface()

    fun mp(readyListener: PushModuleReadyListener) {
        readyListener.ready(pushModule)
    }

    companion object {
        private val instance = SFMCSdk()

        @JvmStatic
        fun requestSdk(readyListener: SFMCSdkReadyListener) {
            readyListener.ready(instance)
        }
    }
}

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}
