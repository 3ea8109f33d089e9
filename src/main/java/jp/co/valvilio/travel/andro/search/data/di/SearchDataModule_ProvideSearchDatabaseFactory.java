/*
 * Builds the SearchDatabase for Dagger from an Android Context and seven column adapters. Each
 * adapter comes from its own raw factory held in a field. On each get(), every factory is asked
 * for its value, each value is cast to its adapter type, and all of them are passed to
 * SearchDataModule's provider method. A null database is rejected. No result is cached, so whether
 * the database is shared depends on the supplied factories.
 */
package jp.co.valvilio.travel.andro.search.data.di;

import search.db.SearchDatabase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.valvilio.travel.andro.search.data.repository.AreaColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.FilterRequestColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.GuestsColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.LocationColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.SuggestionColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.TimeStampColumnAdapter;
import jp.co.valvilio.travel.andro.search.data.repository.UserInfoColumnAdapter;

public final class SearchDataModule_ProvideSearchDatabaseFactory implements Factory {
    private final Factory areaColumnAdapterProvider;
    private final Factory contextProvider;
    private final Factory filterRequestColumnAdapterProvider;
    private final Factory guestsColumnAdapterProvider;
    private final Factory locationColumnAdapterProvider;
    /**
     * Supplies the TimeStampColumnAdapter, which is passed into the timeStampColumnAdapter
     * parameter.
     */
    private final Factory searchedAtAdapterProvider;
    private final Factory suggestionColumnAdapterProvider;
    private final Factory userInfoColumnAdapterProvider;

    /**
     * The parameter order here (context, guests, area, location, suggestion, user info,
     * searched-at, filter request) differs from the field declaration order. Callers must follow
     * this order, because every parameter has the same raw Factory type, so a swapped argument
     * compiles and only fails later in a cast.
     */
    public SearchDataModule_ProvideSearchDatabaseFactory(Factory contextProvider, Factory guestsColumnAdapterProvider, Factory areaColumnAdapterProvider, Factory locationColumnAdapterProvider, Factory suggestionColumnAdapterProvider, Factory userInfoColumnAdapterProvider, Factory searchedAtAdapterProvider, Factory filterRequestColumnAdapterProvider) {
        this.contextProvider = contextProvider;
        this.guestsColumnAdapterProvider = guestsColumnAdapterProvider;
        this.areaColumnAdapterProvider = areaColumnAdapterProvider;
        this.locationColumnAdapterProvider = locationColumnAdapterProvider;
        this.suggestionColumnAdapterProvider = suggestionColumnAdapterProvider;
        this.userInfoColumnAdapterProvider = userInfoColumnAdapterProvider;
        this.searchedAtAdapterProvider = searchedAtAdapterProvider;
        this.filterRequestColumnAdapterProvider = filterRequestColumnAdapterProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and simply forwards them.
     */
    public static SearchDataModule_ProvideSearchDatabaseFactory create(Factory contextProvider, Factory guestsColumnAdapterProvider, Factory areaColumnAdapterProvider, Factory locationColumnAdapterProvider, Factory suggestionColumnAdapterProvider, Factory userInfoColumnAdapterProvider, Factory searchedAtAdapterProvider, Factory filterRequestColumnAdapterProvider) {
        return new SearchDataModule_ProvideSearchDatabaseFactory(contextProvider, guestsColumnAdapterProvider, areaColumnAdapterProvider, locationColumnAdapterProvider, suggestionColumnAdapterProvider, userInfoColumnAdapterProvider, searchedAtAdapterProvider, filterRequestColumnAdapterProvider);
    }

    /**
     * Can be called directly with concrete adapters, which skips the factories; the argument order
     * matches the module method it delegates to.
     */
    public static SearchDatabase provideSearchDatabase(Context context, GuestsColumnAdapter guestsColumnAdapter, AreaColumnAdapter areaColumnAdapter, LocationColumnAdapter locationColumnAdapter, SuggestionColumnAdapter suggestionColumnAdapter, UserInfoColumnAdapter userInfoColumnAdapter, TimeStampColumnAdapter timeStampColumnAdapter, FilterRequestColumnAdapter filterRequestColumnAdapter) {
        SearchDatabase searchDatabase = SearchDataModule.INSTANCE.provideSearchDatabase(context, guestsColumnAdapter, areaColumnAdapter, locationColumnAdapter, suggestionColumnAdapter, userInfoColumnAdapter, timeStampColumnAdapter, filterRequestColumnAdapter);
        // Throws a NullPointerException if the module yields null, so get() never returns a null
        // database.
        Preconditions.checkNotNullFromProvides(searchDatabase);
        return searchDatabase;
    }

    @Override
    public SearchDatabase get() {
        // Each factory is asked for its value once per get(), in the order written. Each raw
        // result is cast to its expected type, so a factory wired to the wrong slot throws a
        // ClassCastException here.
        return provideSearchDatabase((Context) this.contextProvider.get(), (GuestsColumnAdapter) this.guestsColumnAdapterProvider.get(), (AreaColumnAdapter) this.areaColumnAdapterProvider.get(), (LocationColumnAdapter) this.locationColumnAdapterProvider.get(), (SuggestionColumnAdapter) this.suggestionColumnAdapterProvider.get(), (UserInfoColumnAdapter) this.userInfoColumnAdapterProvider.get(), (TimeStampColumnAdapter) this.searchedAtAdapterProvider.get(), (FilterRequestColumnAdapter) this.filterRequestColumnAdapterProvider.get());
    }
}
