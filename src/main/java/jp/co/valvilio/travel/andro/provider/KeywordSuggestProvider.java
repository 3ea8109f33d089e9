package jp.co.valvilio.travel.andro.provider;

import android.content.SearchRecentSuggestionsProvider;

/** The keyword search's recent queries, saved by KeywordSearch under this provider's authority. */
public class KeywordSuggestProvider extends SearchRecentSuggestionsProvider {
    public KeywordSuggestProvider() {
        setupSuggestions("jp.co.valvilio.travel.andro.provider.KeywordSuggestProvider", DATABASE_MODE_QUERIES);
    }
}
