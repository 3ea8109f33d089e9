/*
 * Activity-level Hilt component for MainActivity, MockNetworkActivity and
 * DeveloperOptionsActivity, built over the application and retained components. It sets
 * MainActivity's two injected fields and serves Hilt's view-model lookup. Both
 * getHiltInternalFactoryFactory and the getViewModelKeys/getViewModelComponentBuilder pair combine
 * the key map from providesClassMap with a new ViewModelCBuilder over the same two parents. The
 * LoginObserverFactory comes from a SingleCheck provider, so one instance is made per
 * DebugInjector and reused by every injection it performs. The other two activity injectors set
 * nothing.
 */
package app.di;

import app.remoteconfig.FirebaseRemoteConfigRepository;

import app.nickname.UpdateNicknameViewModel;
import app.notice.ui.NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import app.provider.YadoNewsFilterViewModel;
import app.reservation2.MyPageViewModel;
import app.reservation2.PdfPreviewViewModel;
import app.search.keywordsearch.KeywordSearchViewModel;
import app.setting.review.PostReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;

import java.util.Map;
import javax.inject.Provider;

import jp.co.valvilio.travel.andro.MainActivity;
import jp.co.valvilio.travel.andro.MainActivity_GeneratedInjector;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity_GeneratedInjector;
import jp.co.valvilio.travel.andro.developeroptions.DeveloperOptionsActivity;
import jp.co.valvilio.travel.andro.developeroptions.DeveloperOptionsActivity_GeneratedInjector;
import main.LoginObserverFactory;
import snapshot.GetCampaignBannerConfigUseCase;

import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel_HiltModules;
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_HiltModules;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * Implements one generated injector interface per activity it can inject, plus the two Hilt entry
 * points from which view-model factories are fetched for an activity.
 */
public final class DebugInjector implements ActivityComponent, GeneratedComponent,
        MainActivity_GeneratedInjector, MockNetworkActivity_GeneratedInjector, DeveloperOptionsActivity_GeneratedInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    public final AppComponent appComponent;
    public final ModuleComponent moduleComponent;
    /**
     * This field has the raw Provider type, so injectMainActivity has to cast what it returns.
     */
    public final Provider componentProvider;

    /**
     * SingleCheck keeps the first value it gets and returns it afterwards, without locking. Both
     * parent components are stored before the provider that holds this is created.
     */
    public DebugInjector(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
        // With id 0 the factory returns a new LoginObserverFactory over the delegate passed here
        // as this, which injectMainActivity casts to LoginObserverFactory.
        this.componentProvider = SingleCheck.provider(new ProviderFactory(this, 0));
    }


    /**
     * Each call builds a new factory, a new ViewModelCBuilder and a freshly built key map; nothing
     * is cached between calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(providesClassMap(), new ViewModelCBuilder(appComponent, moduleComponent));
    }

    // The navigation back stack's view models (hiltViewModel() in a destination) come through
    // these two, with the same key set and view-model component as the activity's factory.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return providesClassMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder over the same two parents as
        // getHiltInternalFactoryFactory, so both lookup paths build view models from the same
        // retained and application components.
        return new ViewModelCBuilder(appComponent, moduleComponent);
    }

    @Override
    public final void injectMainActivity(MainActivity instance) {
        // The use case is new for each injection, but the repository inside it is the one cached
        // at id 24 in AppComponent. The cast throws ClassCastException if that binding yields
        // another type.
        instance.campaignBannerConfigUseCase = new GetCampaignBannerConfigUseCase((FirebaseRemoteConfigRepository) appComponent.remoteConfigRepositoryProvider.get());
        // Every MainActivity injected through this component gets the same LoginObserverFactory,
        // which holds this DebugInjector.
        instance.loginObserverFactory = (LoginObserverFactory) componentProvider.get();
    }

    /**
     * Sets nothing on the activity.
     */
    @Override
    public final void injectMockNetworkActivity(MockNetworkActivity instance) {
    }

    /**
     * Also sets nothing on the activity.
     */
    @Override
    public final void injectDeveloperOptionsActivity(DeveloperOptionsActivity instance) {
    }


    /**
     * Returns a map from view-model class name to Boolean, wrapped by LazyClassKeyMap.of so
     * entries can be looked up by Class through the class's name. The map is rebuilt on every
     * call. Of the 45 entries, 43 use the shared true; the environment and mock-network entries
     * take their values from their modules' KeyModule.provide().
     */
    public final Map<Class<?>, Boolean> providesClassMap() {
        // The expected size equals the number of put calls below. When a key is added or
        // removed, keep this count in step. The keys are the class names of the view models that
        // the view-model component provides (UseCaseProvider's two maps, one SwitchingProvider id
        // each); a view model missing here is not created through Hilt.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(45);
        // One boxed true is shared by every plain entry.
        Boolean bool = true;
        // These two keys come from generated LazyMapKey holders rather than class literals. Each
        // string has to equal the view model's class name for a lookup by Class to find it.
        builder.put(NotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bool);
        builder.put(PostReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bool);
        builder.put(UpdateNicknameViewModel.class.getName(), bool);
        builder.put(KeywordSearchViewModel.class.getName(), bool);
        builder.put(MyPageViewModel.class.getName(), bool);
        // Unlike the plain entries, these two values come from KeyModule.provide() rather than the
        // constant true.
        builder.put(EnvironmentViewmodel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnvironmentViewmodel_HiltModules.KeyModule.provide());
        builder.put(MockNetworkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MockNetworkViewModel_HiltModules.KeyModule.provide());
        builder.put(HomeViewModel.class.getName(), bool);
        builder.put(YadoNewsFilterViewModel.class.getName(), bool);
        builder.put(PdfPreviewViewModel.class.getName(), bool);
        builder.put(editprofile.LinksViewModel.class.getName(), bool);
        builder.put(app.provider.ReviewPromptViewModel.class.getName(), bool);
        builder.put(app.setting.review.ProviderHistoryViewModel.class.getName(), bool);
        builder.put(app.review.ui.UserProfileViewModel.class.getName(), bool);
        builder.put(app.booking.ui.CalendarDatesViewModel.class.getName(), bool);
        builder.put(app.destination.SearchAreaViewModel.class.getName(), bool);
        builder.put(app.campaign2.CampaignViewModel.class.getName(), bool);
        builder.put(app.bookmark.BookmarkSearchViewModel.class.getName(), bool);
        // getName() gives the fully qualified name, so this SearchViewModel and
        // app.provider.SearchViewModel below remain two separate keys.
        builder.put(app.search.filter.SearchViewModel.class.getName(), bool);
        builder.put(editprofile.SnsLinkViewModel.class.getName(), bool);
        builder.put(app.provider.ProviderDetailViewModel.class.getName(), bool);
        builder.put(app.booking.overview.BookingOverviewViewModel.class.getName(), bool);
        builder.put(app.booking.BookingStepOneViewModel.class.getName(), bool);
        builder.put(viewmodel.CancelConfirmViewModel.class.getName(), bool);
        builder.put(app.reservation2.DpDeReservationDetailViewModel.class.getName(), bool);
        builder.put(app.reservation2.DpMemberDetailViewModel.class.getName(), bool);
        builder.put(editprofile.EditProfileTextViewModel.class.getName(), bool);
        builder.put(editprofile.EditProfileViewModel.class.getName(), bool);
        builder.put(app.provider.EnrollViewModel.class.getName(), bool);
        builder.put(app.search.ui.FilterViewModel.class.getName(), bool);
        builder.put(app.provider.HotelListViewModel.class.getName(), bool);
        builder.put(app.provider.PlanDetailViewModel.class.getName(), bool);
        builder.put(app.reservation2.ReservationDetailViewModel3.class.getName(), bool);
        builder.put(app.flows.ReviewGalleryViewModel.class.getName(), bool);
        builder.put(app.provider.RoomViewModel.class.getName(), bool);
        builder.put(app.provider.SearchViewModel.class.getName(), bool);
        builder.put(app.booking.ui.VacancyCalendarViewModel.class.getName(), bool);
        builder.put(app.bookmark.BookmarkViewModel.class.getName(), bool);
        builder.put(app.reservation2.BusReservationDetailViewModel.class.getName(), bool);
        builder.put(app.review.ui2.ProviderReviewViewModel.class.getName(), bool);
        builder.put(app.reservation2.ReservationDetailViewModel2.class.getName(), bool);
        builder.put(app.review.ui2.ReviewFilterViewModel.class.getName(), bool);
        builder.put(app.postreview.ReviewPostViewModel.class.getName(), bool);
        builder.put(app.remoteconfig.DeveloperOptionsViewModel.class.getName(), bool);
        builder.put(app.remoteconfig.RemoteConfigViewModel.class.getName(), bool);
        return LazyClassKeyMap.of(builder.build());
    }
}
