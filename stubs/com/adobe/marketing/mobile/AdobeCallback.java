// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core), which no registry
// serves: the callback interface, as the app calls it.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
