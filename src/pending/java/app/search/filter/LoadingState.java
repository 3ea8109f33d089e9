/*
 * Singleton state whose equality depends only on type. Every LoadingState equals every other one,
 * hashes to one constant and prints as Loading. Its serializer is created lazily on first use.
 */
package app.search.filter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@Je.g_2
public final class LoadingState implements UiState {

  public static final LoadingState INSTANCE = new LoadingState();
  /**
   * PUBLICATION mode lets several threads run the initializer at once, but only one result is kept
   * and returned afterwards.
   */
  public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(3));

  @Override
  public final boolean equals(Object other) {
    // Any LoadingState, including a second instance, compares equal, so equality checks never
    // depend on identity.
    if (this == other) {
        return true;
    } else if (!(other instanceof LoadingState)) {
        return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A constant hash keeps all equal instances in the same hash bucket.
    return 1363978418;
  }

  public final KSerializer serializer() {
    return (KSerializer)LoadingState.serializerLazy.getValue();
  }

  @Override
  public final String toString() {
    return "Loading";
  }
}
