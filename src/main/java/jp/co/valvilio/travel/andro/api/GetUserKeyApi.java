/*
 * Posts a fixed set of parameters to the OAuth member API through postToApi, using the key given
 * to the constructor, and returns the raw response text. On any exception it logs and returns an
 * empty string instead of throwing.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;

public class GetUserKeyApi extends OAuthApiBase {

    private String userKey;

    public GetUserKeyApi(final Context context, final String thirdParty) {
        super(context);
        // Holds the thirdParty argument, which is passed as the first argument of postToApi.
        userKey = thirdParty;
    }

    private Map<String, String> buildParams() {
        // A TreeMap iterates its keys in sorted order, so the parameters are always built in the
        // same order.
        final Map<String, String> hashMap = new TreeMap<>();
        hashMap.put("akey", "YOUR_AKEY");
        hashMap.put("api", "memberapi");
        hashMap.put("rakuten_oauth_api", "example_myapi");
        return hashMap;
    }

    public String fetchUserKey() {
        try {
            return postToApi(userKey, buildParams());
        } catch (Exception e) {
            Log.e("TRV_API", e.getMessage(), e);
        }

        return "";
    }

}
