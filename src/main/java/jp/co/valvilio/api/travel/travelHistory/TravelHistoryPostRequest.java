/*
 * Builds a Volley POST to the travel-history behavior endpoint and turns the JSON reply into a
 * TravelHistorySession. Both constructors call configure to set the method, host, path,
 * applicationId query parameter and Origin header. They differ only in the body: one sends the
 * whole session, the other a smaller object made of the session id, type and providerId. The type
 * of the outgoing session is kept so that the parsed reply carries it too.
 */
package jp.co.valvilio.api.travel.travelHistory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import jp.co.valvilio.api.travel.JsonBaseRequest;
import jp.co.valvilio.api.travel.TravelClient;
import jp.co.valvilio.api.travel.travelHistory.model.TravelHistoryPostParameters;
import jp.co.valvilio.api.travel.travelHistory.model.TravelHistorySession;

public class TravelHistoryPostRequest extends JsonBaseRequest<TravelHistorySession> {

    /**
     * Set in configure and applied in parseDecoded, so the returned session reports the type that
     * was sent rather than any type in the reply.
     */
    private String type;

    public TravelHistoryPostRequest(TravelClient client, String applicationId, TravelHistorySession session, Response.Listener<TravelHistorySession> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        configure(client, applicationId, session);

        // Gson writes the session's type, session and expiry fields under their serialized names.
        String requestBody = new Gson().toJson(session);
        setRequestBody(requestBody);
    }

    public TravelHistoryPostRequest(TravelClient client, String applicationId, TravelHistorySession session, String providerId, Response.Listener<TravelHistorySession> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);
        configure(client, applicationId, session);

        Gson gson = new Gson();

        // When providerId is null, this constructor sets no request body.
        if (providerId != null) {
            TravelHistoryPostParameters topParams = new TravelHistoryPostParameters(session.getSessionId(), session.getType(), providerId);
            String requestBody = gson.toJson(topParams);
            setRequestBody(requestBody);
        }
    }

    private void configure(TravelClient client, String applicationId, TravelHistorySession session) {
        type = session.getType();
        setMethod(Request.Method.POST);
        setSchemeAndAuthority(client.getDomain());
        setPath("engine/api/TravelHistory/BehaviorPost");
        setQueryParam("applicationId", applicationId);
        setHeader("Origin", "http://travel.example");
    }

    @Override
    protected TravelHistorySession parseDecoded(String decoded) {
        Gson decomposer = new Gson();
        TravelHistorySession session = decomposer.fromJson(decoded, TravelHistorySession.class);
        // Replaces whatever type the reply JSON held. For example, a session sent with type
        // pageview comes back as pageview even if the reply has no type field.
        session.setType(type);
        return session;
    }
}
