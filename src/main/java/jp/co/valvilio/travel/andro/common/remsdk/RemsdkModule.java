package jp.co.valvilio.travel.andro.common.remsdk;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import jp.co.valvilio.api.rae.idinformation.IdInformationClient;
import jp.co.valvilio.api.rae.memberinformation.MemberInformationClient;
import jp.co.valvilio.sdtd.discover.DiscoverManager;
import jp.co.valvilio.sdtd.pointcard.sdk.RPCManager;
import jp.co.valvilio.sdtd.user.LoginManager;
import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.sdtd.user.auth.AuthProviderRAE;
import jp.co.valvilio.sdtd.user.internal.SsoSettings;

/**
 * The login and member SDK objects of the old graph. LoginManager is one per process: when the
 * program has built it already, that one is handed out.
 */
@Module
public class RemsdkModule {

    /**
     * The old screens and tasks ask the login service for the "jid" auth type, which the SDK does
     * not register (it registers its own SSO type only): it is registered here, chosen as the
     * SDK's own Japan-ID client and scopes.
     */
    @Provides
    @Singleton
    LoginManager provideLoginManager(Context context, @Named("staging") boolean staging, HurlStack hurlStack) {
        LoginManager manager = LoginManager.getInstance();
        if (manager == null) {
            manager = LoginManager.configure(context)
                    .setRequestQueue(Volley.newRequestQueue(context, hurlStack))
                    .setUseStaging(staging)
                    .build();
        }
        AuthProviderRAE.Builder jid = AuthProviderRAE.japanIdBuilder()
                .setClientCredentials("YOUR_CLIENT_ID", SsoSettings.emptyEncoded)
                .setScopes(SsoSettings.defaultScopes);
        if (staging) {
            jid.setDomain("https://stg.api.example");
        }
        manager.getLoginService().registerAuthProvider("jid", jid.build());
        return manager;
    }

    @Provides
    @Singleton
    LoginService provideLoginService(LoginManager loginManager) {
        return loginManager.getLoginService();
    }

    @Provides
    @Singleton
    MemberInformationClient provideMemberInformationClient(@Named("staging") boolean staging) {
        MemberInformationClient.Builder builder = MemberInformationClient.newBuilder();
        if (staging) {
            builder.setDomain("https://stg.api.example");
        }
        return builder.build();
    }

    @Provides
    @Singleton
    IdInformationClient provideIdInformationClient(@Named("staging") boolean staging) {
        IdInformationClient.Builder builder = IdInformationClient.builder();
        if (staging) {
            builder.setDomain("https://stg.api.example");
        }
        return builder.build();
    }

    /** The Discover SDK's category, section and resource are named nowhere: "travel", "android", "apps" are chosen. */
    @Provides
    @Singleton
    DiscoverManager provideDiscoverManager(Context context, @Named("staging") boolean staging) {
        DiscoverManager manager = DiscoverManager.initialize(context, "travel", "android", "apps");
        manager.setStaging(staging);
        return manager;
    }

    @Provides
    @Singleton
    RPCManager provideRPCManager(Context context, @Named("staging") boolean staging, HurlStack hurlStack) {
        RPCManager.instance.initialize(context, Volley.newRequestQueue(context, hurlStack));
        RPCManager.instance.setBaseUrl(staging ? "https://stg.app.example/engine/api/" : "https://app.example/engine/api/");
        return RPCManager.instance;
    }
}
