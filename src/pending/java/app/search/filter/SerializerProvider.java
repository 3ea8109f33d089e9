/*
 * Each serializer call returns the shared PostReviewLoadedSerializer instance.
 */
package app.search.filter;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {

  public final KSerializer serializer() {
    return PostReviewLoadedSerializer.instance;
  }
}
