/*
 * Process-wide entry point of the points module, held in the single INSTANCE constant. initialize
 * stores the context and a Volley queue. Each request method then checks that setup has happened,
 * builds a new API client with the current domain and the caller's token, wraps the caller's
 * listener so raw API results are converted into MemberName or MemberPoints, and adds the request
 * to the shared queue. The deprecated overloads that take a mall code send "jp" to the Japan
 * client and every other value to the global clients. Domain changes made through setRaeDomain or
 * setStaging affect only clients built afterwards.
 */
package jp.co.valvilio.sdtd.points;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import jp.co.valvilio.api.rae.globalmemberinformation.GlobalMemberInformationClient;
import jp.co.valvilio.api.rae.globalmemberinformation.model.GetNameResult;
import jp.co.valvilio.api.rae.globalpoint.GlobalPointClient;
import jp.co.valvilio.api.rae.globalpoint.model.GetAccountResult;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;
import jp.co.valvilio.api.rae.memberinformation.model.GetPointResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetRankResult;
import jp.co.valvilio.sdtd.points.config.PointsConstants;
import jp.co.valvilio.sdtd.points.model.MemberName;
import jp.co.valvilio.sdtd.points.model.MemberPoints;
import jp.co.valvilio.sdtd.points.ui.GMPointsFragment;
import jp.co.valvilio.sdtd.points.ui.PointsFragment;

public enum PointsManager {
    /**
     * Enum singleton: all state lives in INSTANCE's fields and is shared by every caller in the
     * process.
     */
    INSTANCE;

    @Deprecated
    public static final String MALL_JAPAN = "jp";

    @Deprecated
    public static final String MALL_SINGAPORE = "sg";

    @Deprecated
    public static final String MALL_SPAIN = "es";

    @Deprecated
    public static final String MALL_MALAYSIA = "my";

    @Deprecated
    public static final String MALL_INDONESIA = "id";

    /**
     * Non-null means initialize has run; assertInitialized relies on this.
     */
    private Context mContext;
    private RequestQueue mQueue;
    /**
     * Defaults to production and is read each time a client is built, so changing it never alters
     * requests already created.
     */
    private String mRaeDomain = "https://members.example";

    public static PointsManager initialize(Context context) {
        return initialize(context, null);
    }

    /**
     * Calling this again replaces both the context and the queue used by later requests.
     */
    public static PointsManager initialize(Context context, RequestQueue queue) {
        // Check and set our variables
        if (context == null) {
            throw new IllegalArgumentException("Points module cannot be initialized. App context cannot be" +
                " null!");
        }

        if (queue == null) {
            // With no queue supplied, builds one with NoCache, so responses are never cached, over
            // an HttpURLConnection-based HurlStack.
            queue = new RequestQueue(new NoCache(), new BasicNetwork((HttpStack) new HurlStack()));
            // start() launches the queue's dispatcher threads; without it, added requests would
            // never be sent.
            queue.start();
        }

        PointsManager manager = INSTANCE;
        manager.mContext = context;
        manager.mQueue = queue;
        return manager;
    }

    /**
     * Only sets static flags, so it works before initialize and affects every fragment and
     * constant reader.
     */
    public static void setDebug(boolean isDebug) {
        PointsConstants.debug = isDebug;
        PointsFragment.debug = isDebug;
        GMPointsFragment.DEBUG = isDebug;
    }

    /**
     * A new client per call binds the token and the current domain at build time.
     */
    private MemberInformationClient getJapanMemberClient(String accessToken) {
        return
            MemberInformationClient.newBuilder()
                .setDomain(mRaeDomain)
                .setToken(accessToken)
                .build();
    }

    @Deprecated
    private GlobalMemberInformationClient getGlobalMemberClient(String accessToken, String mall) {
        return
            GlobalMemberInformationClient.builder()
                .setDomain(mRaeDomain)
                .setMallId(mall)
                .setAccessToken(accessToken)
                .build();
    }

    @Deprecated
    private GlobalPointClient getGlobalPointClient(String accessToken, String mall) {
        return
            GlobalPointClient.builder()
                .setDomain(mRaeDomain)
                .setMallId(mall)
                .setAccessToken(accessToken)
                .build();
    }

    /**
     * Only an exact "jp" counts; null, "JP" or any other code takes the global path.
     */
    private boolean isJapanProfile(String mall) {
        return MALL_JAPAN.equals(mall);
    }

    private void assertInitialized() {
        if (mContext == null) {
            // Every public operation except setDebug and the rank/fragment shortcuts goes through
            // this check first, so using the manager before initialize fails fast.
            throw new IllegalStateException("Context is null. Forgot to call " + PointsManager.class.getName() + "" +
                ".INSTANCE.initialize()?");
        }
    }

    public Request<?> getMemberName(String accessToken, final Response.Listener<MemberName> listener, Response.ErrorListener
        errorListener) {
        assertInitialized();

        MemberInformationClient client = getJapanMemberClient(accessToken);
        // The returned request has already been handed to the shared queue; the caller's listener
        // receives a MemberName whose middle name is "".
        return
            client.getName(new Response.Listener<jp.co.valvilio.api.rae.memberinformation.model.GetNameResult>() {
                @Override
                public void onResponse(jp.co.valvilio.api.rae.memberinformation.model.GetNameResult response) {
                    // Conversion throws NullPointerException if the response lacks a name field,
                    // because MemberName rejects nulls.
                    listener.onResponse(MemberName.fromNameResult(response));
                }
            }, errorListener).addToQueue(mQueue);
    }

    @Deprecated
    public Request<?> getMemberName(String accessToken, String mall, final Response.Listener<MemberName> listener,
                                    Response.ErrorListener errorListener) {
        assertInitialized();

        // Japan requests reuse the non-mall overload, so both entry points produce identical
        // results for "jp".
        if (isJapanProfile(mall)) {
            return getMemberName(accessToken, listener, errorListener);
        } else {
            // Non-Japan malls use the global name API, whose result carries a middle name but no
            // nickname.
            return getGlobalMemberClient(accessToken, mall)
                .getName(new Response.Listener<GetNameResult>() {
                    @Override
                    public void onResponse(GetNameResult response) {
                        listener.onResponse(MemberName.fromGlobalNameResult(response));
                    }
                }, errorListener).addToQueue(mQueue);
        }
    }

    public Request<?> getMemberPoints(String accessToken, final Response.Listener<MemberPoints> listener,
                                      Response.ErrorListener errorListener) {
        assertInitialized();

        MemberInformationClient client = getJapanMemberClient(accessToken);
        return
            client.getPoint(new Response.Listener<GetPointResult>() {
                @Override
                public void onResponse(GetPointResult response) {
                    // Integer point counts from the Japan API are converted to BigDecimal here.
                    listener.onResponse(MemberPoints.fromPointResult(response));
                }
            }, errorListener).addToQueue(mQueue);
    }

    @Deprecated
    public Request<?> getMemberPoints(String accessToken, String mall, final Response
        .Listener<MemberPoints> listener,
                                      Response.ErrorListener errorListener) {
        assertInitialized();

        if (isJapanProfile(mall)) {
            return getMemberPoints(accessToken, listener, errorListener);
        } else {
            // The global account result has no cash figure, so the converted MemberPoints reports
            // zero for it.
            return getGlobalPointClient(accessToken, mall)
                .getAccount(new Response.Listener<GetAccountResult>() {
                    @Override
                    public void onResponse(GetAccountResult response) {
                        listener.onResponse(MemberPoints.fromGlobalAccountResult(response));
                    }
                }, errorListener).addToQueue(mQueue);
        }
    }

    @Deprecated
    public Request<?> getJapanMemberRank(String accessToken, Response.Listener<GetRankResult> listener,
                                         Response.ErrorListener errorListener) {
        // false selects the legacy rank endpoint.
        return getMemberRank(accessToken, false, listener, errorListener);
    }

    /**
     * Get a member's rank.
     *
     * @param accessToken Access token.
     * @param useLive     True for the current rank, false for the legacy rank.
     * @param listener    Listener with result.
     * @param errorListener Error listener.
     * @return Request of the result.
     */
    public Request<?> getMemberRank(String accessToken, boolean useLive, Response.Listener<GetRankResult> listener,
                                    Response.ErrorListener errorListener) {
        assertInitialized();

        MemberInformationClient client = getJapanMemberClient(accessToken);

        // useLive picks between the current and the legacy rank call; both take the same
        // listeners, so the caller gets the raw GetRankResult without conversion.
        return (useLive ? client.getRank(listener, errorListener) : client.getRankLegacy(listener, errorListener))
            .addToQueue(mQueue);
    }

    @Deprecated
    public PointsFragment newPointFragment(String accessToken) {
        assertInitialized();
        // Creates the fragment without the live-rank flag.
        return PointsFragment.newInstance(accessToken);
    }

    public PointsFragment newPointFragment(String accessToken, boolean useLive) {
        assertInitialized();
        return PointsFragment.newInstanceWithFlags(accessToken, useLive);
    }

    @Deprecated
    public DialogFragment newPointFragment(String accessToken, String mall) {
        assertInitialized();

        // The return type is DialogFragment because the two branches produce different fragment
        // classes.
        if (isJapanProfile(mall)) {
            return PointsFragment.newInstance(accessToken);
        } else {
            return GMPointsFragment.newInstance(accessToken, mall);
        }
    }

    public void setRaeDomain(String raeDomain) {
        // Requires initialize even though it only stores a string.
        assertInitialized();
        mRaeDomain = raeDomain;
    }

    public void setStaging(boolean staging) {
        assertInitialized();
        // true selects the staging domain; false restores the default production domain.
        String raeDomain = staging ? "https://staging.members.example" : "https://members.example";
        setRaeDomain(raeDomain);
    }

    @Deprecated
    public void useStaging(boolean useStaging) {
        setStaging(useStaging);
    }
}
