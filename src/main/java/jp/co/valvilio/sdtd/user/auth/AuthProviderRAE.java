/*
 * Gets, refreshes and cancels access tokens from a token engine over Volley, and fetches a user's
 * encrypted id and name from companion services. The Builder checks credentials, domain, token
 * type and scopes; the private constructor then creates the engine and member-information clients
 * and a fixed cache key. Each network method queues a request on the caller's RequestQueue, with
 * one RequestFuture as both listener and error listener, and blocks on it with a timeout.
 * toAuthResponse wraps token results with a computed expiry. Failures in login, refresh and cancel
 * go through rethrowError.
 */
package jp.co.valvilio.sdtd.user.auth;

import android.text.TextUtils;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.co.valvilio.api.rae.engine.EngineClient;
import jp.co.valvilio.api.rae.engine.EngineException;
import jp.co.valvilio.api.rae.engine.model.GrantType;
import jp.co.valvilio.api.rae.engine.model.SolvedChallenge;
import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;
import jp.co.valvilio.api.rae.idinformation.IdInformationClient;
import jp.co.valvilio.api.rae.idinformation.model.GetEncryptedEasyIdResult;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationException;
import jp.co.valvilio.api.rae.memberinformation.model.GetNameResult;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.challenges.Challenge;
import jp.co.valvilio.sdtd.user.internal.Logger;
import jp.co.valvilio.sdtd.user.member.NameInfo;

import lombok.SneakyThrows;

/**
 * This class implements the {@link AuthProvider} class using the RAE Framework.
 */
public class AuthProviderRAE extends AuthProvider<TokenResult> {

    private final Logger log = new Logger(AuthProviderRAE.class.getSimpleName());
    private final EngineClient engineClient;
    private final MemberInformationClient memberInfoClient;
    private final String domain;
    private final Set<String> scopes;
    private final TokenType tokenType;
    /**
     * Built once in the constructor from the builder's values and returned by getCacheKey.
     */
    private final String cacheKey;
    private String serviceId;
    private String mallId;
    private String loginRoute;
    private final boolean verbose;
    private final boolean refreshEnabled;
    /**
     * When false, toAuthResponse reports 0 as the expiry instead of a timestamp.
     */
    private final boolean expiryEnabled;
    /**
     * Subtracted from the lifetime the server grants, so the reported expiry falls this many
     * milliseconds early.
     */
    private final long expiryMarginMillis;

    /**
     * Gives each token type the grant type that login sends; JAPAN_ID uses the password grant.
     */
    public enum TokenType {
        JAPAN_ID(GrantType.PASSWORD);
        private final GrantType grantType;

        TokenType(GrantType grantType) {
            this.grantType = grantType;
        }
    }


    /**
     * The scope set is copied, so later changes to the builder's set do not reach this provider.
     * Both clients use the builder's domain.
     */
    private AuthProviderRAE(Builder builder) {
        this.engineClient = EngineClient.builder()
                .setClientId(builder.clientId)
                .setClientSecret(builder.clientSecret)
                .setDomain(builder.domain)
                .build();
        this.memberInfoClient = MemberInformationClient.newBuilder()
                .setDomain(builder.domain)
                .build();
        this.domain = builder.domain;
        this.scopes = new HashSet<>(builder.scopes);
        this.mallId = builder.mallId;
        this.loginRoute = builder.loginRoute;
        this.serviceId = builder.serviceId;
        this.tokenType = builder.tokenType;
        this.verbose = builder.debugFlag;
        this.refreshEnabled = builder.refreshEnabled;
        this.expiryEnabled = builder.verbose;
        this.expiryMarginMillis = builder.expiryMarginMillis;
        // With mall and service ids unset this yields, for example,
        // "domain=d;clientid=c;mallid=null;serviceid=null;scopes=a,b". The scope order follows the
        // set's iteration order.
        this.cacheKey = "domain=" + builder.domain
                + ";clientid=" + builder.clientId
                + ";mallid=" + builder.mallId
                + ";serviceid=" + builder.serviceId
                + ";scopes=" + AuthUtils.join(builder.scopes);
    }

    /**
     * Presets only the token type; the caller must still set credentials and scopes before
     * build().
     */
    public static Builder japanIdBuilder() {
        return new Builder().setTokenType(TokenType.JAPAN_ID);
    }

    @Override
    public String getCacheKey() {
        return this.cacheKey;
    }

    @SneakyThrows
    @Override
    protected void rethrowError(Exception e) {
        // Unwraps the future's ExecutionException so the engine's own exception is the one checked
        // below.
        if (e instanceof ExecutionException) {
            Throwable e2 = e.getCause();
            if (e2 instanceof Exception) {
                e = (Exception) e2;
            }
        }
        if (e instanceof EngineException) {
            EngineException tokenEx = (EngineException) e;
            // These engine codes, two of them only with this exact message, become Volley's
            // AuthFailureError. Any other EngineException is rethrown unchanged.
            if ("invalid_request".equals(tokenEx.getCode())
                    && "required parameter is wrong".equals(tokenEx.getMessage())) {
                throw new AuthFailureError(tokenEx.getMessage(), e);
            }
            if ("invalid_grant".equals(tokenEx.getCode())) {
                throw new AuthFailureError(tokenEx.getMessage(), e);
            }
            if ("invalid_client".equals(tokenEx.getCode())
                    && "client has no permission to publish token".equals(tokenEx.getMessage())) {
                throw new AuthFailureError(tokenEx.getMessage(), e);
            }
            throw tokenEx;
        }
        // Everything else goes through the base mapping into TimeoutError or VolleyError.
        super.rethrowError(e);
    }

    /**
     * Sends a grant of the configured token type with the configured scopes and ids, plus a solved
     * challenge when one is available. It blocks for up to 10 seconds for the token.
     */
    @Override
    public AuthResponse<TokenResult> login(RequestQueue queue, String username, String password) {
        try {
            SolvedChallenge solvedChallenge;
            // If the challenge cannot be fetched or has no guess, the error is logged and the
            // request goes ahead with a null solved challenge instead of failing.
            try {
                Challenge challenge = LoginManager.getInstance()
                        .getChallengeService()
                        .getChallenge();
                // requireNonNull turns a missing guess into a NullPointerException, so the catch
                // below treats it as a failed challenge.
                String guess = Objects.requireNonNull(challenge.getGuess());
                solvedChallenge = SolvedChallenge.builder()
                        .pageId(challenge.getPageId())
                        .sealedEnvelope(challenge.getSealedEnvelope())
                        .guess(guess)
                        .build();
            } catch (IOException | NullPointerException e) {
                log.error("Could not retrieve challenge", e);
                solvedChallenge = null;
            }
            TokenParam param = TokenParam.builder()
                    .grantType(this.tokenType.grantType)
                    .username(username)
                    .password(password)
                    .scopes(this.scopes)
                    .mallId(this.mallId)
                    .loginRoute(this.loginRoute)
                    .serviceId(this.serviceId)
                    .privacyPolicyVersion("20170213")
                    .solvedChallenge(solvedChallenge)
                    .build();
            // The same future receives success and error, so get() either returns the token or
            // throws an ExecutionException that carries the error.
            RequestFuture<TokenResult> future = RequestFuture.newFuture();
            engineClient.requestToken(param, future, future)
                    .setRequestTag("user__ignoreAuthRequest")
                    .addToQueue(queue);
            // Blocks the calling thread for up to 10 seconds; a timeout reaches rethrowError,
            // which turns it into TimeoutError.
            return toAuthResponse(future.get(10, TimeUnit.SECONDS));
        }
        catch (InterruptedException | ExecutionException | TimeoutException e) {
            // rethrowError always throws, so this return only satisfies the compiler.
            rethrowError(e);
            return null;
        }
    }

    /**
     * Looks up the encrypted id for mainId through a new IdInformationClient on the configured
     * domain. Unlike login, a failure here is logged and null is returned instead of thrown.
     */
    @Override
    public String getTrackingId(RequestQueue queue, String mainId) {
        // The argument checks throw IllegalArgumentException before any request is queued.
        if (queue == null) {
            throw new IllegalArgumentException("RequestQueue is null");
        }
        if (TextUtils.isEmpty(mainId)) {
            throw new IllegalArgumentException("Token is empty");
        }
        RequestFuture<GetEncryptedEasyIdResult> future = RequestFuture.newFuture();
        queue.add(IdInformationClient.builder()
                .setMallId(mainId)
                .setDomain(domain)
                .build()
                .getEncryptedEasyId(future, future));
        String trackingId = null;
        try {
            GetEncryptedEasyIdResult idResult = future.get(10, TimeUnit.SECONDS);
            trackingId = idResult.getEasyId();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            log.error("Could not retrieve tracking identifier", e);
        }

        return trackingId;
    }

    /**
     * Sends the access token to the engine's cancel call and blocks for up to 10 seconds; errors
     * go through rethrowError.
     */
    @Override
    public void cancelToken(RequestQueue queue, String accessToken, TokenResult refreshToken) {
        try {
            RequestFuture<Void> future = RequestFuture.newFuture();
            engineClient.cancelToken(accessToken, future, future)
                    .setRequestTag("user__ignoreAuthRequest")
                    .addToQueue(queue);
            future.get(10, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            rethrowError(e);
        }
    }

    /**
     * Uses a Gson set up with the AutoParcel adapter factory, matching deserializeToken so the
     * JSON reads back into a TokenResult.
     */
    @Override
    public String serializeToken(TokenResult token) {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .toJson(token);
    }

    /**
     * Fetches first and last name with the given token, waiting up to 60 seconds. Any failure
     * gives null instead of an exception.
     */
    public NameInfo getNameInfo(RequestQueue queue, String token) {
        try {
            if (memberInfoClient != null) {
                log.debug("Getting JID name info");
                RequestFuture<GetNameResult> future = RequestFuture.newFuture();
                // The token is stored on the single member client this provider holds, so it is
                // set again before every request.
                memberInfoClient.setToken(token);
                memberInfoClient.getName(future, future)
                        .setRequestTag("user__ignoreAuthRequest")
                        .addToQueue(queue);
                GetNameResult nameResult = future.get(60, TimeUnit.SECONDS);
                return new NameInfo(nameResult.getFirstName(), nameResult.getLastName());
            } else {
                return null;
            }
        } catch (InterruptedException | TimeoutException | ExecutionException e) {
            // A member-service system_error code means there is no profile and is logged at info
            // level. Other failures are logged as errors; both return null.
            Throwable cause = e.getCause();
            if (cause instanceof MemberInformationException) {
                MemberInformationException memberInfoEx = (MemberInformationException) cause;
                if (memberInfoEx.getCode().equals("system_error")) {
                    log.info("No profile available");
                    return null;
                }
            }
            log.error("Could not retrieve name info", e);
            return null;
        }
    }

    /**
     * Exchanges the token's refresh token for a new token with the same scopes. When refresh is
     * disabled, it throws just like the base class.
     */
    @Override
    public AuthResponse<TokenResult> refreshToken(RequestQueue queue, TokenResult token) {
        if (!this.refreshEnabled) {
            throw new UnsupportedOperationException(getClass() + ".refreshToken() not supported");
        }
        try {
            TokenParam param = TokenParam.builder()
                    .grantType(GrantType.REFRESH_TOKEN)
                    .refreshToken(token.getRefreshToken())
                    .scopes(this.scopes)
                    .build();
            RequestFuture<TokenResult> future = RequestFuture.newFuture();
            engineClient.requestToken(param, future, future)
                    .setRequestTag("user__ignoreAuthRequest")
                    .addToQueue(queue);
            return toAuthResponse(future.get(10, TimeUnit.SECONDS));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            rethrowError(e);
            return null;
        }
    }

    protected AuthResponse<TokenResult> toAuthResponse(TokenResult tokenResult) {
        long now = System.currentTimeMillis();
        // Converts the lifetime from seconds to milliseconds.
        long expiresIn = TimeUnit.SECONDS.toMillis(tokenResult.getExpiresIn());
        // For example, a lifetime of 3600 s gives 3,600,000 ms; with the builder's 60,000 ms
        // margin, expiresAt is now + 3,540,000.
        long expiresAt = (this.expiryEnabled) ? now + expiresIn - this.expiryMarginMillis : 0;
        return new AuthResponse<>(tokenResult.getAccessToken(), expiresAt, tokenResult);
    }

    /**
     * Uses the same Gson setup as serializeToken, so a serialized token round-trips.
     */
    @Override
    public TokenResult deserializeToken(String token) {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(token, TokenResult.class);

    }

    /**
     * Holds settings that build() checks before handing the builder itself to the private
     * constructor, which reads its fields directly.
     */
    public static class Builder {

        private String clientId;
        private String clientSecret;
        private Set<String> scopes;
        private String mallId;
        private String serviceId;
        private String loginRoute;
        private TokenType tokenType = null;
        private String domain = "https://api.example";
        private boolean verbose = true;
        private boolean refreshEnabled = true;
        private boolean debugFlag = false;
        private long expiryMarginMillis = 60_000;

        public Builder() {

        }

        /**
         * Requires a non-empty domain, client id and client secret, a token type, and a non-null
         * scope set. Each missing value throws IllegalArgumentException; an empty scope set
         * passes.
         */
        public AuthProviderRAE build() {
            if (TextUtils.isEmpty(domain)) {
                throw new IllegalArgumentException("Domain not set");
            }
            if (TextUtils.isEmpty(clientId)) {
                throw new IllegalArgumentException("Client-Id not set");
            }
            if (TextUtils.isEmpty(clientSecret)) {
                throw new IllegalArgumentException("Client-Secret not set");
            }
            if (tokenType == null) {
                throw new IllegalArgumentException("Tokentype not set");
            }
            if (scopes == null) {
                throw new IllegalArgumentException("Scope not set");
            }
            return new AuthProviderRAE(this);
        }

        public Builder setClientCredentials(String id, String secret) {
            this.clientId = id;
            this.clientSecret = secret;
            return this;
        }

        /**
         * Splits on commas, trims each part and drops empty ones: " a, ,b " gives {a, b}.
         */
        public Builder setScopesFromString(String scopeString) {
            return setScopes(AuthUtils.split(scopeString));
        }

        /**
         * Stores the set as given; the provider copies it at construction.
         */
        public Builder setScopes(Set<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setTokenType(TokenType tokenType) {
            this.tokenType = tokenType;
            return this;
        }

    }

}
