/*
 * Builds and parses a GET request for a list of apps from the discover service. The nested Builder
 * assembles the URL from base URL, category, section, resource and a language query, and the
 * private constructor sets the method, URI and subscription-key header. When the body arrives,
 * parseDecoded unescapes HTML entities, reads it as a JSON array of DiscoverApp with a custom Date
 * adapter, and wraps the result in a DiscoverAppList.
 */
package jp.co.valvilio.sdtd.discover;

import android.text.Html;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.sdtd.discover.models.DiscoverApp;
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

/**
 * Request class to fetch App info from Discover platform.
 */
class DiscoverAppListRequest extends BaseRequest<DiscoverAppList> {

    @Override
    protected DiscoverAppList parseDecoded(String responseString) {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(Date.class, new DiscoverUtil.DateDeserializer());

        Gson gson = builder.create();

        Type listType = new TypeToken<List<DiscoverApp>>(){}.getType();
        List<DiscoverApp> list = gson.fromJson(
                Html.fromHtml(responseString).toString(), listType);
        return DiscoverAppList.of(list);
    }

    private DiscoverAppListRequest(String url, String subscriptionKey, Response.Listener<DiscoverAppList> successListener, Response.ErrorListener errorListener) {
        super(successListener, errorListener);

        setMethod(Request.Method.GET);
        setUri(url);

        setHeader("Ocp-Apim-Subscription-Key", subscriptionKey);
    }

    public static class Builder {

        private String baseUrl = "https://api.discover-apps.example/discover/";
        private String subscriptionKey = "";

        private final String category;
        private final String section;
        private final String resource;

        private String language;

        public Builder(String category, String section, String resource) {
            this.category = category;
            this.section = section;
            this.resource = resource;
        }

        public DiscoverAppListRequest build(Response.Listener<DiscoverAppList> successListener, Response.ErrorListener errorListener) {
            // The language is resolved once per Builder and stored in the field, so later build
            // calls on the same Builder reuse it even if the default locale has changed.
            if (language == null) {
                Locale defaultLocale = Locale.getDefault();
                Locale locale;
                // A default locale with no language code, such as the root locale, falls back to
                // English so the query always carries a language.
                if (defaultLocale.getLanguage().equals("")) {
                    locale = Locale.ENGLISH; // default language.
                } else {
                    locale = defaultLocale;
                }
                language = locale.getLanguage();
            }

            // For category "a", section "b", resource "c" and language "ja" this yields
            // a/b/c?lang=ja, appended directly to baseUrl, so a custom base URL needs its trailing
            // slash.
            String resourceUrl = category
                    + "/" + section
                    + "/" + resource
                    + "?lang=" + language;

            return new DiscoverAppListRequest(baseUrl + resourceUrl, subscriptionKey, successListener, errorListener);
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setSubscriptionKey(String ocpApimSubscriptionKey) {
            this.subscriptionKey = ocpApimSubscriptionKey;
            return this;
        }
    }
}
