/*
 * Fetches the app configuration JSON asynchronously through Volley; a Gson-based request maps it
 * into a Configuration object, which is delivered to the caller's listener, or the error goes to
 * errorListener.
 */
package jp.co.valvilio.travel.andro.api;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.api.base.GsonRequest;
import jp.co.valvilio.travel.andro.beans.Configuration;

public class ConfigurationApi {

    /**
     * Injected by Dagger; fetchConfiguration needs this field set before it is called.
     */
    @Inject
    RequestQueue requestQueue;

    @Inject
    public ConfigurationApi() {
    }

    public void fetchConfiguration(Response.Listener<Configuration> listener,
                                   Response.ErrorListener errorListener) {
        final String baseUrl = "https://static.example/smart/app/conf.json";
        GsonRequest<Configuration> request = new GsonRequest<>(baseUrl, Configuration.class, null, listener, errorListener);
        requestQueue.add(request);
    }
}
