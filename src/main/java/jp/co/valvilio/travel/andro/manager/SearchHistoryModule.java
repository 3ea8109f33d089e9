/*
 * Dagger module that builds SearchHistoryManager and SessionManager from the app context;
 * @Singleton means a component with that scope reuses one instance of each.
 */
package jp.co.valvilio.travel.andro.manager;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SearchHistoryModule {
    @Provides
    @Singleton
    SearchHistoryManager provideSearchHistoryManager(Context context) {
        return new SearchHistoryManager(context);
    }

    @Provides
    @Singleton
    SessionManager provideSessionManager(Context context) {
        return new SessionManager(context);
    }
}
