/*
 * Serves as the initial DiscoverManager.instance until initialize replaces it: every operation
 * throws IllegalStateException naming initialize, so use before initialization fails immediately
 * instead of returning nothing.
 */
package jp.co.valvilio.sdtd.discover;

import com.android.volley.toolbox.ImageLoader;

import java.util.concurrent.Future;

import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

class DiscoverManagerNotInitialized extends DiscoverManager {

    private void throwNotInitialized() {
        throw new IllegalStateException("Not initialized! Did you forget to call " + DiscoverManager.class.getName() + "#initialize()?");
    }

    @Override
    public void setStaging(boolean staging) {
        throwNotInitialized();
    }

    @Override
    public void setSubscriptionKey(String ocpApimSubscriptionKey) {
        throwNotInitialized();
    }

    @Override
    public ImageLoader getImageLoader() {
        throwNotInitialized();
        // This return never executes because throwNotInitialized always throws; Java still
        // requires a return statement after a void call.
        return null;
    }

    @Override
    public Future<DiscoverAppList> discoverApps(DiscoverManager.DiscoverListener successListener, DiscoverManager.DiscoverErrorListener errorListener) {
        throwNotInitialized();
        return null;
    }

}
