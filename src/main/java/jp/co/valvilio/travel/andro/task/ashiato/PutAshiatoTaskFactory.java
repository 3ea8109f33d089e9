/*
 * Injectable factory that builds add tasks for a single id or a list of ids, taking the login
 * service from the injected provider for each task. Context, the id or ids, and the login service
 * are checked for null. The callback is passed as given and may be null, since the task checks for
 * that before delivery.
 */
package jp.co.valvilio.travel.andro.task.ashiato;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * Factory for creating PutAshiatoTasks.
 */
public final class PutAshiatoTaskFactory {

  private final Provider<LoginService> loginServiceProvider;

  @Inject
  public PutAshiatoTaskFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider =
        requireNonNullArg(loginServiceProvider, 1, 1);
  }

  /**
   * Creates a {@link PutAshiatoTask}.
   */
  public PutAshiatoTask createTaskForId(Context context, String id,
      AsyncApiTaskCallback<List<String>> callback) {
    // The single-id task constructor wraps the id in a one-element list.
    return new PutAshiatoTask(requireNonNullArg(context, 1, 4),
        requireNonNullArg(id, 2, 4), callback,
        requireNonNullArg(loginServiceProvider.get(), 4, 4));
  }

  /**
   * Creates a {@link PutAshiatoTask}.
   */
  public PutAshiatoTask createTaskForIds(Context context, List<String> ids,
      AsyncApiTaskCallback<List<String>> callback) {
    return new PutAshiatoTask(requireNonNullArg(context, 1, 4),
        requireNonNullArg(ids, 2, 4), callback,
        requireNonNullArg(loginServiceProvider.get(), 4, 4));
  }

  /**
   * Throws NullPointerException naming the argument's position, e.g. argument 2 of 4 for a null
   * id.
   */
  private static <T> T requireNonNullArg(T obj, int index, int total) {
    if (obj == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. "
          + "Argument " + index + " of " + total);
    }
    return obj;
  }
}
