// Stand-in for the Salesforce Marketing Cloud SDK's push module types (see
// stubs/.../sfmcsdk/SFMCSdk.kt): only the members the app calls.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener

open class PushModuleInterface : ModuleInterface {
    val pushMessageManager: PushMessageManager = PushMessageManager()
}

fun interface PushModuleReadyListener : ModuleReadyListener {
    fun ready(pushModule: PushModuleInterface)

    override fun ready(module: ModuleInterface) {
        ready(module as PushModuleInterface)
    }
}
