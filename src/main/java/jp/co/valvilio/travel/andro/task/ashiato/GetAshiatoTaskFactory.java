/*
 * Injectable factory for page-loading tasks that takes the login service from the injected
 * provider each time a task is created.
 */
package jp.co.valvilio.travel.andro.task.ashiato;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback;

/**
 * Factory for creating GetAshiatoTasks.
 */
public final class GetAshiatoTaskFactory {

  private final Provider<LoginService> loginServiceProvider;

  @Inject
  public GetAshiatoTaskFactory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider =
        requireNonNullArg(loginServiceProvider, 1, 1);
  }

  /**
   * Creates a {@link GetAshiatoTask}.
   */
  public GetAshiatoTask createTask(Context context, int pageIndex,
      AsyncApiTaskCallback<List<HotelDetail>> callback) {
    // pageIndex is a primitive and is not checked, so the checks number context, callback and
    // login service as arguments 1, 3 and 4 of 4.
    return new GetAshiatoTask(requireNonNullArg(context, 1, 4), pageIndex,
        requireNonNullArg(callback, 3, 4),
        requireNonNullArg(loginServiceProvider.get(), 4, 4));
  }

  /**
   * Passes a non-null argument through unchanged; a null one raises NullPointerException naming
   * its position.
   */
  private static <T> T requireNonNullArg(T obj, int index, int total) {
    if (obj == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. "
          + "Argument " + index + " of " + total);
    }
    return obj;
  }
}
