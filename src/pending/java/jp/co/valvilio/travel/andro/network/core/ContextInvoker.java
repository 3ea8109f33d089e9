/*
 * One Function1 class serves three NetworkModule callbacks, chosen by the integer given at
 * construction. Each instance carries one captured value, and invoke passes that value first and
 * its own argument second to the chosen static method.
 */
package jp.co.valvilio.travel.andro.network.core;

import android.content.Context;

import ia.m0_2;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentProvider;

import kotlin.jvm.functions.Function1;

import sa.F_2;

public final class ContextInvoker implements Function1 {
    public final /* synthetic */ int $r8$classId;

    /**
     * Its runtime type must match what the chosen case casts it to: a Context, an ia.f_2 or an
     * EnvironmentProvider.
     */
    public final /* synthetic */ Object captured;

    public /* synthetic */ ContextInvoker(Object obj, int i) {
        this.$r8$classId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object object) {
        // Only 0 and 1 are matched explicitly; every other value, including negatives, falls to
        // configureCioEngine.
        switch ($r8$classId) {
            case 0:
                return NetworkModule.installUserAgent((Context) captured,
                        (m0_2) object);
            case 1:
                return NetworkModule.apiUrl((ia.f_2) captured,
                        (F_2) object);
            default:
                return NetworkModule.configureCioEngine((EnvironmentProvider) captured,
                        (io.ktor.client.engine.cio.e_2) object);
        }
    }
}
