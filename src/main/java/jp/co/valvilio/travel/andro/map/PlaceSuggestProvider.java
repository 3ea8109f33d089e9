/*
 * Recent-search suggestion provider that stores each query with a second display line under its
 * fixed authority.
 */
package jp.co.valvilio.travel.andro.map;

import android.content.SearchRecentSuggestionsProvider;

public class PlaceSuggestProvider extends SearchRecentSuggestionsProvider {
    public PlaceSuggestProvider() {
        setupSuggestions("jp.co.valvilio.travel.andro.map.PlaceSuggestProvider", DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES);
    }
}
