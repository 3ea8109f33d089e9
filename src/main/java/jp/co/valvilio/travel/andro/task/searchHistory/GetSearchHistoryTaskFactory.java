/*
 * Builds GetSearchHistoryTask instances for injected callers: the context and callback come from
 * each create call, and the LoginService comes from the injected provider.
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
 * Factory for creating GetSearchHistoryTasks.
 */
public final class GetSearchHistoryTaskFactory {

  private final Provider<LoginService> loginServiceProvider;

  @Inject
  public GetSearchHistoryTaskFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  public GetSearchHistoryTask create(Context context,
      AsyncApiTaskCallback<List<SearchConditions>> callback) {
    // The provider is asked at each create call, so every task receives whatever LoginService the
    // provider returns at that moment.
    return new GetSearchHistoryTask(context, callback, loginServiceProvider.get());
  }
}
