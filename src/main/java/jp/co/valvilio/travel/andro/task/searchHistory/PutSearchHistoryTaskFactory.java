/*
 * Builds PutSearchHistoryTask instances for injected callers, pairing the caller's conditions,
 * context and callback with a LoginService taken from the injected provider.
 */
package jp.co.valvilio.travel.andro.task.searchHistory;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * Factory for creating PutSearchHistoryTasks.
 */
public final class PutSearchHistoryTaskFactory {

  private final Provider<LoginService> loginServiceProvider;

  @Inject
  public PutSearchHistoryTaskFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  public PutSearchHistoryTask create(SearchConditions conditions, Context context,
      AsyncApiTaskCallback<List<SearchConditions>> callback) {
    // The provider is queried at each create call, so a task gets the LoginService the provider
    // returns then, not one captured when the factory was injected.
    return new PutSearchHistoryTask(conditions, context, callback, loginServiceProvider.get());
  }
}
