/*
 * Injectable factory that builds delete tasks, taking the login service from the injected provider
 * each time a task is created. Every argument is checked for null before the task is built.
 */
package jp.co.valvilio.travel.andro.task.ashiato;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * Factory for creating DeleteAshiatoTasks.
 */
public final class DeleteAshiatoTaskFactory {

  private final Provider<LoginService> loginServiceProvider;

  @Inject
  public DeleteAshiatoTaskFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider =
        requireNonNullArg(loginServiceProvider, 1, 1);
  }

  /**
   * Creates a {@link DeleteAshiatoTask}.
   */
  public DeleteAshiatoTask createTaskForIds(Context context, List<String> ids,
      AsyncApiTaskCallback<List<String>> callback) {
    return new DeleteAshiatoTask(requireNonNullArg(context, 1, 4),
        requireNonNullArg(ids, 2, 4), requireNonNullArg(callback, 3, 4),
        requireNonNullArg(loginServiceProvider.get(), 4, 4));
  }

  /**
   * Returns its argument unchanged, or throws NullPointerException naming the argument's position
   * out of the total; e.g. a null callback reports argument 3 of 4.
   */
  private static <T> T requireNonNullArg(T obj, int index, int total) {
    if (obj == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. "
          + "Argument " + index + " of " + total);
    }
    return obj;
  }
}
