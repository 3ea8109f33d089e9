/*
 * Builds each service from a Configuration, taking the configured instance where one is set and a
 * default otherwise, and then registers the auth providers on the login service. The order matters
 * because the default login service needs the request queue, account service and token cache, and
 * the default fingerprint service needs the login service. useStaging chooses the staging host for
 * both the SSO domain and the challenge base URL. The getters return the fields fixed here.
 */
package jp.co.valvilio.sdtd.user;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;

import java.util.Map;

import jp.co.valvilio.sdtd.user.account.AccountService;
import jp.co.valvilio.sdtd.user.auth.AuthProvider;
import jp.co.valvilio.sdtd.user.auth.AuthProviderRAE;
import jp.co.valvilio.sdtd.user.challenges.ChallengeService;
import jp.co.valvilio.sdtd.user.challenges.DefaultChallengeService;
import jp.co.valvilio.sdtd.user.fingerprint.FingerprintService;
import jp.co.valvilio.sdtd.user.fingerprint.FingerprintUtils;
import jp.co.valvilio.sdtd.user.internal.AccountUtils;
import jp.co.valvilio.sdtd.user.internal.SsoSettings;
import jp.co.valvilio.sdtd.user.internal.TokenCacheUtils;
import jp.co.valvilio.sdtd.user.tokencache.TokenCache;

/**
 * See {@link LoginManager}.
 */
final class LoginManagerImpl extends LoginManager
{
	private final Context context;
	private final AccountService accountService;
	private final TokenCache tokenCache;
	private final LoginService loginService;
	private final FingerprintService fingerprintService;
	private final ChallengeService challengeService;

	/*package*/ LoginManagerImpl(Configuration config)
	{
		context = config.context;
		String ssoEntryPoint = new Uri.Builder()
				.scheme("https")
				.authority(config.useStaging ? "stg.sso.example" : "sso.example")
				.build()
				.toString();
		// The queue, whether configured or created and started by LoginUtils, is used only to
		// build the default login service; a configured loginService ignores it.
		RequestQueue requestQueue = config.requestQueue;
		if (requestQueue == null) {
			requestQueue = LoginUtils.createRequestQueue(context);
		}
		accountService = (config.accountService == null) ?
				AccountUtils.createAccountService(context) : config.accountService;
		tokenCache = (config.tokenCache == null) ?
				TokenCacheUtils.createTokenCache(context) : config.tokenCache;
		loginService = (config.loginService == null) ?
				LoginUtils.createLoginService(context, requestQueue, accountService, tokenCache) :
				config.loginService;
		// Comes after loginService because the default fingerprint service is built on top of it.
		fingerprintService = (config.fingerprintService == null) ?
				FingerprintUtils.createFingerprintService(context, loginService) : config.fingerprintService;
		challengeService = (config.challengeService == null) ?
				DefaultChallengeService.builder()
						.setContext(context)
						.setBaseUrl(config.useStaging ?
								"https://stg-challenger.example/v1.0/" :
								"https://challenger.example/v1.0/")
						.setPageId("YOUR_CHALLENGER_CLIENT_ID")
						.build() :
				config.challengeService;
		// This is registered before the configured providers. The default LoginServiceImpl
		// therefore uses it as the default auth type for login and ssoLogin. A configured
		// provider with the same name replaces it but keeps its first position.
		registerSsoProvider(ssoEntryPoint);
		// The configured providers come from a HashMap, so the order among them is unspecified;
		// only the SSO provider's first position is certain.
		for (Map.Entry<String, AuthProvider<?>> e : config.authProviders.entrySet()) {
			loginService.registerAuthProvider(e.getKey(), e.getValue());
		}
	}

	private void registerSsoProvider(String ssoEntryPoint) {
		loginService.registerAuthProvider(
				"user__internal_jid",
				AuthProviderRAE.japanIdBuilder()
						.setClientCredentials("YOUR_CLIENT_ID", SsoSettings.emptyEncoded)
						.setScopes(SsoSettings.defaultScopes)
						.setDomain(ssoEntryPoint)
						.build()
		);
	}

	@Override
	public AccountService getAccountService() {
		return accountService;
	}

	@Override
	public LoginService getLoginService() {
		return loginService;
	}

	@Override
	public ChallengeService getChallengeService() {
		return challengeService;
	}

	@Override
	public FingerprintService getFingerprintService() {
		return fingerprintService;
	}
}
