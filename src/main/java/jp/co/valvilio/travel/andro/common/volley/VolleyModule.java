/*
 * A Dagger module that assembles one shared Volley stack and provides each part as a singleton.
 * The HTTP stack uses a TLS socket factory and a host resolver. The network wraps that stack with
 * the token-adding layer. The request queue joins a disk cache with that network and is started
 * before it is handed out. The image loader runs on that queue with an in-memory bitmap cache.
 */
package jp.co.valvilio.travel.andro.common.volley;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.api.base.ApiHost;
import jp.co.valvilio.travel.andro.api.base.TLSSSLSocketFactory;

@Module
public class VolleyModule
{

    @Provides
    @Singleton
    Cache provideCache(final Context context)
    {
        // Responses are stored in a "volley" subdirectory of the app cache directory, capped at 50
        // × 1024 × 1024 = 52,428,800 bytes.
        return new DiskBasedCache(new File(context.getCacheDir(), "volley"), 50 * 1024 * 1024);
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader(final RequestQueue queue)
    {
        return new ImageLoader(queue, new MemoryImageCache());
    }

    @Provides
    @Singleton
    Network provideNetwork(final LoginService loginService, final HurlStack hurlStack)
    {
        BasicNetwork network = new BasicNetwork(hurlStack);
        return new AuthNetwork(network, loginService);
    }

    @Provides
    @Singleton
    RequestQueue provideRequestQueue(final Cache cache, final Network network)
    {
        final RequestQueue requestQueue = new RequestQueue(cache, network);
        // Because the queue is started here, injected users can add requests at once and must not
        // start it again.
        requestQueue.start();
        return requestQueue;
    }

    @Provides
    @Singleton
    HurlStack provideHurlStack()
    {
        HurlStack hurlStack = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults.
            sc.init(null, null, null);
            hurlStack = new HurlStack(ApiHost::resolve, new TLSSSLSocketFactory(sc.getSocketFactory()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return hurlStack;
    }
}
