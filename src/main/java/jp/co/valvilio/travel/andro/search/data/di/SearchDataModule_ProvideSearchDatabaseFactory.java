package jp.co.valvilio.travel.andro.search.data.di;

import database.SearchDatabase;

import android.content.Context;

import ba.c_2;

import jp.co.valvilio.travel.andro.search.data.repository.AreaColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.FilterRequestColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.GuestsColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.LocationColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.SuggestionColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.TimeStampColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.UserInfoColumnAdapter;

/**
 * Supplies a SearchDatabase built from a context and seven column adapters. Each get() resolves
 * all eight providers and calls the module again.
 */
public final class SearchDataModule_ProvideSearchDatabaseFactory implements c_2 {
    private final c_2 areaColumnAdapterProvider;
    private final c_2 contextProvider;
    private final c_2 filterRequestColumnAdapterProvider;
    private final c_2 guestsColumnAdapterProvider;
    private final c_2 locationColumnAdapterProvider;
    /**
     * Despite its name, this provider feeds the TimeStampColumnAdapter parameter.
     */
    private final c_2 searchedAtAdapterProvider;
    private final c_2 suggestionColumnAdapterProvider;
    private final c_2 userInfoColumnAdapterProvider;

    /**
     * Parameter order is the contract because callers pass providers positionally, and it differs
     * from the field order above. Swapping two parameters still compiles but routes the wrong
     * adapter into the database.
     */
    public SearchDataModule_ProvideSearchDatabaseFactory(c_2 contextProvider, c_2 guestsColumnAdapterProvider, c_2 areaColumnAdapterProvider, c_2 locationColumnAdapterProvider, c_2 suggestionColumnAdapterProvider, c_2 userInfoColumnAdapterProvider, c_2 searchedAtAdapterProvider, c_2 filterRequestColumnAdapterProvider) {
        this.contextProvider = contextProvider;
        this.guestsColumnAdapterProvider = guestsColumnAdapterProvider;
        this.areaColumnAdapterProvider = areaColumnAdapterProvider;
        this.locationColumnAdapterProvider = locationColumnAdapterProvider;
        this.suggestionColumnAdapterProvider = suggestionColumnAdapterProvider;
        this.userInfoColumnAdapterProvider = userInfoColumnAdapterProvider;
        this.searchedAtAdapterProvider = searchedAtAdapterProvider;
        this.filterRequestColumnAdapterProvider = filterRequestColumnAdapterProvider;
    }

    public static SearchDataModule_ProvideSearchDatabaseFactory create(c_2 contextProvider, c_2 guestsColumnAdapterProvider, c_2 areaColumnAdapterProvider, c_2 locationColumnAdapterProvider, c_2 suggestionColumnAdapterProvider, c_2 userInfoColumnAdapterProvider, c_2 searchedAtAdapterProvider, c_2 filterRequestColumnAdapterProvider) {
        return new SearchDataModule_ProvideSearchDatabaseFactory(contextProvider, guestsColumnAdapterProvider, areaColumnAdapterProvider, locationColumnAdapterProvider, suggestionColumnAdapterProvider, userInfoColumnAdapterProvider, searchedAtAdapterProvider, filterRequestColumnAdapterProvider);
    }

    public static SearchDatabase provideSearchDatabase(Context context, GuestsColumnAdapter guestsColumnAdapter, AreaColumnAdapter areaColumnAdapter, LocationColumnAdapter locationColumnAdapter, SuggestionColumnAdapter suggestionColumnAdapter, UserInfoColumnAdapter userInfoColumnAdapter, TimeStampColumnAdapter timeStampColumnAdapter, FilterRequestColumnAdapter filterRequestColumnAdapter) {
        SearchDatabase searchDatabase = SearchDataModule.INSTANCE.provideSearchDatabase(context, guestsColumnAdapter, areaColumnAdapter, locationColumnAdapter, suggestionColumnAdapter, userInfoColumnAdapter, timeStampColumnAdapter, filterRequestColumnAdapter);
        o1.a_2.L(searchDatabase);
        return searchDatabase;
    }

    @Override
    public SearchDatabase get() {
        // Arguments follow constructor order. Each cast throws ClassCastException if a provider
        // yields the wrong type.
        return provideSearchDatabase((Context) this.contextProvider.get(), (GuestsColumnAdapter) this.guestsColumnAdapterProvider.get(), (AreaColumnAdapter) this.areaColumnAdapterProvider.get(), (LocationColumnAdapter) this.locationColumnAdapterProvider.get(), (SuggestionColumnAdapter) this.suggestionColumnAdapterProvider.get(), (UserInfoColumnAdapter) this.userInfoColumnAdapterProvider.get(), (TimeStampColumnAdapter) this.searchedAtAdapterProvider.get(), (FilterRequestColumnAdapter) this.filterRequestColumnAdapterProvider.get());
    }
}
