// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core), which no registry
// serves: the extension base class, only as a type the app names when registering extensions.
package com.adobe.marketing.mobile;

public abstract class Extension {
    protected Extension() {
    }
}
