/*
 * A Function1 that passes the stored IdSDKConfiguration, together with the builder it receives, to
 * one of two NetworkModule configure methods. The integer given at construction picks the method,
 * so one configuration can drive both builders through two instances.
 */
package jp.co.valvilio.travel.andro.network.core;

import jp.co.valvilio.travel.andro.network.common.models.IdSDKConfiguration;

import kotlin.jvm.functions.Function1;

import r10.one.auth.DefaultClientBuilder;
import r10.one.auth.SecurityPolicyBuilder;

public final class SdkConfigInvoker implements Function1 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ IdSDKConfiguration configuration;

    public /* synthetic */ SdkConfigInvoker(IdSDKConfiguration idSDKConfiguration, int i) {
        this.$r8$classId = i;
        this.configuration = idSDKConfiguration;
    }

    @Override
    public final Object invoke(Object object) {
        // Value 0 configures the client builder; any other value configures the security policy
        // builder. The argument must be that builder type.
        switch ($r8$classId) {
            case 0:
                return NetworkModule.configureIdsdkClient(configuration,
                        (DefaultClientBuilder) object);
            default:
                return NetworkModule.configureSecurityPolicy(configuration,
                        (SecurityPolicyBuilder) object);
        }
    }
}
