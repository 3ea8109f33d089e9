/*
 * Keeps a behavior-tracking session in private shared preferences and hands it to callbacks,
 * fetching a new one over Volley when none is stored or the stored one is not valid. loadSession
 * is the single entry point: refreshSession and syncCookies give it callbacks that post an update
 * or write a browser cookie once a session exists. The request field is shared state that allows
 * one fetch at a time.
 */
package jp.co.valvilio.travel.andro.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import javax.inject.Inject;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.api.travel.travelHistory.model.TravelHistorySession;
import jp.co.valvilio.travel.andro.App;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.util.DateUtil;

public class SessionManager {
    private Context context;
    @Inject TravelClient travelClient;
    /**
     * Non-null only while a session fetch is pending; both fetch callbacks reset it so a later
     * call can fetch again.
     */
    private BaseRequest<TravelHistorySession> request = null;

    public SessionManager(Context context) {
        Services.getComponent().inject(this);
        this.context = context;
    }

    private void saveAndNotify(Response.Listener callback, TravelHistorySession session) {
        saveSession(session);
        if (callback != null) {
            callback.onResponse(session);
        }
    }

    private static void onSessionFetchError(VolleyError error) {

    }

    private void onSessionUpdated(TravelHistorySession sessionData) {
        saveSession(sessionData);
    }

    private static void onSessionUpdateError(VolleyError error) {

    }

    /**
     * Builds the update request and adds it to the request queue. It is not stored in request,
     * which stays the guard for the session fetch.
     */
    private void sendSessionUpdate(String id, TravelHistorySession sessionData) {
        App.getRequestQueue().add(travelClient.newHistoryPostRequestWithParam("travel_android", sessionData, id,
                this::onSessionUpdated,
                SessionManager::onSessionUpdateError));
    }

    private static void setSessionCookie(Context cx, TravelHistorySession session) {
        // Cookie named behavior-session holding the session id, with an Expires attribute
        // formatted as an HTTP date from the session's expiry date.
        String strCookie = "behavior-session=" + session.getSessionId() + "; "
                + "Expires=" + DateUtil.toHttpDate(session.getExpiryDate());
        CookieManager.getInstance().setCookie("booking.example",strCookie);
    }

    public void loadSession(Response.Listener<TravelHistorySession> callback){
        TravelHistorySession retval = null;
        // The file and the key are both named sessionId; a stored session is recognised only when
        // that key exists, and a missing type falls back to pageview.
        SharedPreferences sp = context.getSharedPreferences("sessionId", Context.MODE_PRIVATE);
        if(sp.contains("sessionId")){
            retval = new TravelHistorySession(
                    sp.getString("sessionId",null),
                    sp.getString("expiry",null),
                    sp.getString("type","pageview")
            );
        }

        // A valid stored session goes straight to the callback on the calling thread, with no
        // network call.
        if(retval != null && retval.isValid()){
            if(callback != null){
                callback.onResponse(retval);
            }
        }else if(this.request == null) {
            // Stale stored values are sent with the fetch; with nothing stored, id and expiry go
            // out as null with type pageview.
            TravelHistorySession localSession = new TravelHistorySession(
                    (retval == null)?null:retval.getSessionId(),
                    (retval == null) ? null : retval.getExpiry(),
                    (retval == null) ? "pageview" : retval.getType()
            );

            request = travelClient.newHistoryPostRequest("travel_android", localSession,
                    (response) -> {
                        request = null;
                        saveAndNotify(callback, response);
                    },
                    (error) -> {
                        request = null;
                        onSessionFetchError(error);
                    });
            App.getRequestQueue().add(request);
        }
    }

    public void refreshSession(String rakutenId){
        // The update is sent from the callback, which runs either inside loadSession or once the
        // fetch has completed.
        loadSession(session -> sendSessionUpdate(rakutenId, session));
    }

    public void saveSession(TravelHistorySession session){
        SharedPreferences sp = context.getSharedPreferences("sessionId", Context.MODE_PRIVATE);
        SharedPreferences.Editor sped = sp.edit();
        sped.putString("sessionId",session.getSessionId());
        sped.putString("expiry",session.getExpiry());
        sped.putString("type",session.getType());
        // commit writes synchronously, so the values are stored before saveAndNotify runs the
        // callback.
        sped.commit();
    }

    //Save to cookie
    public void syncCookies(Context context){
        // The cookie is set only once a session is available, possibly after a network round trip.
        loadSession(session -> setSessionCookie(context, session));
    }

}
