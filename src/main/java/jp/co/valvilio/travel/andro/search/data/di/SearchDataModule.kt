/*
 * Builds the search data layer's shared pieces: an IO coroutine context for database work, a Json
 * configuration, the SQLDelight search database, and polymorphic serializer rules for the
 * BaseFilter types. The column adapters passed to provideSearchDatabase take a Json instance, so
 * they must exist before the database is built. Each adapter turns a structured value into the
 * text stored in one column. Foreign keys are switched on whenever the driver configures a
 * connection.
 */
package jp.co.valvilio.travel.andro.search.data.di

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import jp.co.valvilio.travel.andro.network.core.SerializerModule
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.repository.AreaColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.FilterRequestColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.GuestsColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.LocalDateColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.LocationColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.SuggestionColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.TimeStampColumnAdapter
import jp.co.valvilio.travel.andro.search.data.repository.UserInfoColumnAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import search.db.SearchDatabase
import search.cache.AreaHistory
import search.cache.RecentSearches
import search.cache.SearchEntity

internal object SearchDataModule {

    @DatabaseCoroutineContext
    fun provideDatabaseCoroutineContext(): CoroutineContext {
        // Dispatchers.IO is the kotlinx.coroutines pool sized for blocking work, which covers the
        // blocking SQLite calls the driver makes.
        return Dispatchers.IO
    }

    fun provideKotlinxJson(): Json = Json {
        // encodeDefaults writes properties even when they equal their defaults, so stored JSON
        // carries those fields; explicitNulls = false leaves null properties out when encoding and
        // reads absent nullable ones as null.
        encodeDefaults = true
        explicitNulls = false
    }

    /**
     * Opens a database file named search-db. The one AreaColumnAdapter instance serves both
     * SearchEntity and AreaHistory, and the check-in and check-out columns each get their own
     * LocalDateColumnAdapter.
     */
    fun provideSearchDatabase(
        context: Context,
        guestsColumnAdapter: GuestsColumnAdapter,
        areaColumnAdapter: AreaColumnAdapter,
        locationColumnAdapter: LocationColumnAdapter,
        suggestionColumnAdapter: SuggestionColumnAdapter,
        userInfoColumnAdapter: UserInfoColumnAdapter,
        searchedAtAdapter: TimeStampColumnAdapter,
        filterRequestColumnAdapter: FilterRequestColumnAdapter
    ): SearchDatabase = SearchDatabase(
        driver = AndroidSqliteDriver(
            schema = SearchDatabase.Schema,
            context = context,
            name = "search-db",
            callback = object : AndroidSqliteDriver.Callback(SearchDatabase.Schema) {
                // onConfigure runs every time a connection is opened, before schema creation or
                // migration, so foreign key rules are enforced on each connection, migrations
                // included.
                override fun onConfigure(db: SupportSQLiteDatabase) {
                    super.onConfigure(db)
                    db.setForeignKeyConstraintsEnabled(true)
                }
            }
        ),
        SearchEntityAdapter = SearchEntity.Adapter(
            guestInfoAdapter = guestsColumnAdapter,
            areaAdapter = areaColumnAdapter,
            locationAdapter = locationColumnAdapter,
            suggestionAdapter = suggestionColumnAdapter,
            userInfoAdapter = userInfoColumnAdapter,
            searchedAtAdapter = searchedAtAdapter,
            checkInDateAdapter = LocalDateColumnAdapter(),
            checkOutDateAdapter = LocalDateColumnAdapter()
        ),
        AreaHistoryAdapter = AreaHistory.Adapter(areaColumnAdapter),
        RecentSearchesAdapter = RecentSearches.Adapter(
            filtersAdapter = filterRequestColumnAdapter
        )
    )

    @SerializerModule
    fun providerSerializersModule(): Set<SerializersModule> = setOf(
        SerializersModule {
            // Each polymorphic block registers the listed subclasses under the class it names, so
            // a property declared with that type can be encoded and decoded as one of them.
            polymorphic(BaseFilter::class) {
                polymorphic(BaseFilter.FilterGroup::class) {
                    subclass(
                        BaseFilter.FilterGroup.WithGroups::class,
                        BaseFilter.FilterGroup.WithGroups.serializer()
                    )
                    subclass(
                        BaseFilter.FilterGroup.WithFilters::class,
                        BaseFilter.FilterGroup.WithFilters.serializer()
                    )
                }
                polymorphic(BaseFilter.Filter::class) {
                    // Generic and PriceRange are registered under Standalone, while WithFilters is
                    // registered directly under Filter.
                    polymorphic(BaseFilter.Filter.Standalone::class) {
                        subclass(
                            BaseFilter.Filter.Standalone.Generic::class,
                            BaseFilter.Filter.Standalone.Generic.serializer()
                        )
                        subclass(
                            BaseFilter.Filter.Standalone.PriceRange::class,
                            BaseFilter.Filter.Standalone.PriceRange.serializer()
                        )
                    }
                    subclass(
                        BaseFilter.Filter.WithFilters::class,
                        BaseFilter.Filter.WithFilters.serializer()
                    )
                }
            }
        }
    )
}
