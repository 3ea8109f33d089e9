/*
 * Singleton push-module listener that enables push messaging once the push module is ready; the
 * generic ready callback just defers to the interface default.
 */
package app.auth.session2

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

object PushReadyListener : PushModuleReadyListener {

    override fun ready(mi: ModuleInterface) {
        super.ready(mi)
    }

    override fun ready(pmi: PushModuleInterface) {
        pmi.pushMessageManager.enablePush()
    }
}
