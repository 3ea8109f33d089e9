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

/**
 * The login and member SDK objects of the old graph. LoginManager is one per process: when the
 * program has built it already, that one is handed out.
 */
@Module
public class RemsdkModule {

    @Provides
    @Singleton
    LoginManager provideLoginManager(Context context, @Named("staging") boolean staging, HurlStack hurlStack) {
        LoginManager built = LoginManager.getInstance();
        if (built != null) {
            return built;
        }
        return LoginManager.configure(context)
                .setRequestQueue(Volley.newRequestQueue(context, hurlStack))
                .setUseStaging(staging)
                .build();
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
