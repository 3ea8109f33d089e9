// Stand-in for the Salesforce Marketing Cloud SDK's module types (see stubs/.../sfmcsdk/SFMCSdk.kt).
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleInterface

interface ModuleReadyListener {
    fun ready(module: ModuleInterface)
}
