/*
 * Builds DeleteSearchHistoryTask objects through injection, adding a LoginService that is taken
 * from the Provider on each create call to the caller's context and callback.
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
 * Factory for creating DeleteSearchHistoryTasks.
 */
public final class DeleteSearchHistoryTaskFactory {

  private final Provider<LoginService> loginServiceProvider;

  @Inject
  public DeleteSearchHistoryTaskFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  public DeleteSearchHistoryTask create(Context context,
      AsyncApiTaskCallback<List<SearchConditions>> callback) {
    // Provider.get runs per call, so the binding decides whether tasks share one LoginService.
    return new DeleteSearchHistoryTask(context, callback, loginServiceProvider.get());
  }
}
