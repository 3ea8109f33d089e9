package app.di;

import app.remoteconfig.FirebaseRemoteConfigRepository;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;

import java.util.Map;
import javax.inject.Provider;

import jp.co.valvilio.travel.andro.MainActivity;
import jp.co.valvilio.travel.andro.MainActivity_GeneratedInjector;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity_GeneratedInjector;
import main.LoginObserverFactory;
import snapshot.GetCampaignBannerConfigUseCase;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel_HiltModules;
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_HiltModules;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * This injector holds the app and module components; its component provider is backed by a
 * ProviderFactory with id 0.
 */
public final class DebugInjector implements ActivityComponent, GeneratedComponent,
        MainActivity_GeneratedInjector, MockNetworkActivity_GeneratedInjector {
    public final AppComponent appComponent;
    public final ModuleComponent moduleComponent;
    public final Provider componentProvider;

    public DebugInjector(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
        // With id 0 the factory returns a ComponentHolder around itself, so the delegate passed
        // here as this is never cast.
        this.componentProvider = SingleCheck.provider(new ProviderFactory(this, 0));
    }


    @Override
    public final void injectMainActivity(MainActivity instance) {
        instance.campaignBannerConfigUseCase = new GetCampaignBannerConfigUseCase((FirebaseRemoteConfigRepository) appComponent.remoteConfigRepositoryProvider.get());
        instance.loginObserverFactory = (LoginObserverFactory) componentProvider.get();
    }

    @Override
    public final void injectMockNetworkActivity(MockNetworkActivity instance) {
    }


    public final Map<Class<?>, Boolean> providesClassMap() {
        // The expected size 46 equals the number of put calls below. When a key is added or
        // removed, keep this count in step.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(46);
        // Every literal key maps to this one Boolean true. Only the two HiltModules entries take
        // both key and value from their own KeyModule.
        Boolean bool = true;
        builder.put("de.X", bool);
        builder.put("Rb.k", bool);
        builder.put("ac.x", bool);
        builder.put("gc.h1", bool);
        builder.put("gc.L1", bool);
        builder.put("he.v", bool);
        builder.put("ce.j", bool);
        builder.put("kc.G", bool);
        builder.put("xd.c", bool);
        builder.put("od.k0", bool);
        builder.put("ce.m", bool);
        builder.put("Fc.n", bool);
        builder.put("Od.b0", bool);
        builder.put("Od.k0", bool);
        builder.put("id.N2", bool);
        builder.put(EnvironmentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnvironmentViewmodel_HiltModules.KeyModule.provide());
        builder.put("ee.e1", bool);
        builder.put("Kc.r1", bool);
        builder.put("fe.B", bool);
        builder.put(MockNetworkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MockNetworkViewModel_HiltModules.KeyModule.provide());
        builder.put("he.I0", bool);
        builder.put("Nd.W0", bool);
        builder.put("Tc.q", bool);
        builder.put("Kb.U0", bool);
        builder.put("xd.i", bool);
        builder.put("id.B5", bool);
        builder.put("Ud.Y0", bool);
        builder.put("id.Ba", bool);
        builder.put("id.ac", bool);
        builder.put("od.g1", bool);
        builder.put("Ld.W", bool);
        builder.put("id.Kf", bool);
        builder.put("Fc.v", bool);
        builder.put("xd.w", bool);
        builder.put("xd.T", bool);
        builder.put("xd.X", bool);
        builder.put("xd.m0", bool);
        builder.put("xd.v0", bool);
        builder.put("xd.A0", bool);
        builder.put("xd.s1", bool);
        builder.put("id.nh", bool);
        builder.put("Od.x0", bool);
        builder.put("Od.O0", bool);
        builder.put("id.Vi", bool);
        builder.put("Rd.k", bool);
        builder.put("id.Vj", bool);
        Map<String, Boolean> map = builder.build();
        return LazyClassKeyMap.of(map);
    }
}
