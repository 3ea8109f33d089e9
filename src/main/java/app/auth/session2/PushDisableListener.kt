/*
 * Singleton listener that disables push messages once the push module reports it is ready.
 */
package app.auth.session2

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

object PushDisableListener : PushModuleReadyListener {
    override fun ready(it: PushModuleInterface) = it.pushMessageManager.disablePush()
}
