package jp.co.valvilio.sdtd.user.challenges.internal;

import android.net.TrafficStats;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.net.SocketFactory;

import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Enveloped;
import jp.co.valvilio.sdtd.user.challenges.internal.annotations.Required;
import jp.co.valvilio.sdtd.user.challenges.internal.get.challenge.Request;
import jp.co.valvilio.sdtd.user.challenges.internal.get.challenge.Response;
import jp.co.valvilio.sdtd.user.challenges.internal.get.parameters.ProofOfWorkParams;

import lombok.experimental.UtilityClass;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The internal challenger API used to satisfy some request.
 */
@UtilityClass
public final class Challenger {

  /**
   * Create a challenge provider. Challenges require obtaining two JSON resources (challenge
   * response envelope and Proof of Work parameters), and both use the same API base URL; hence,
   * a single API is sufficient to satisfy most challenges.
   *
   * @param baseUrl the base URL
   * @return the Challenge Identifier API
   */
  public static Api createApi(final String baseUrl) {
    final SocketFactory defaultFactory = SocketFactory.getDefault();
    // Wraps the default factory so that every created socket is tagged for traffic stats.
    final SocketFactory socketFactory = new SocketFactory() {
      private static final int THREAD_STATS_TAG = 42;

      private Socket tagSocket (final Socket socket) {
        // TrafficStats.tagSocket applies the calling thread's current tag, so the thread tag has
        // to be set first. The thread's previous tag is restored before this method returns.
        final int previousTag = TrafficStats.getThreadStatsTag();
        TrafficStats.setThreadStatsTag(THREAD_STATS_TAG);

        try {
          // A socket that cannot be tagged is still returned and used, just without the tag.
          TrafficStats.tagSocket(socket);
        } catch (SocketException e) {
          /* ignore */
        } finally {
          TrafficStats.setThreadStatsTag(previousTag);
        }

        return socket;
      }

      @Override
      public Socket createSocket() throws IOException {
        return tagSocket(defaultFactory.createSocket());
      }

      @Override
      public Socket createSocket(String host, int port) throws IOException {
        return tagSocket(defaultFactory.createSocket(host, port));
      }

      @Override
      public Socket createSocket(String host, int port,
                                 InetAddress localHost, int localPort) throws IOException {
        return tagSocket(defaultFactory.createSocket(host, port, localHost, localPort));
      }

      @Override
      public Socket createSocket(InetAddress host, int port) throws IOException {
        return tagSocket(defaultFactory.createSocket(host, port));
      }

      @Override
      public Socket createSocket(InetAddress address, int port,
                                 InetAddress localAddress, int localPort) throws IOException {
        return tagSocket(defaultFactory.createSocket(address, port, localAddress, localPort));
      }
    };

    final Call.Factory factory = new OkHttpClient.Builder()
        .socketFactory(socketFactory)
        .build();

    return createRetrofitApi(factory, baseUrl);
  }

  /**
   * Internal method to create the API using Retrofit and OkHttp.
   *
   * @param factory provides calls
   * @param baseUrl the base URL to API
   * @return instance of the Challenge Identifier API
   */
  private static Api createRetrofitApi(
      final Call.Factory factory,
      final String baseUrl) {

    // Added ahead of Moshi's built-in adapters, so the required-field check wraps the normal class
    // adapter.
    final Moshi moshi = new Moshi.Builder()
        .add(RequiredJsonAdapter.FACTORY)
        .build();

    Objects.requireNonNull(moshi);

    // Order matters. EnvelopeConverter is asked first and only claims @Enveloped classes. For
    // everything else it returns null, and Retrofit falls through to the Moshi converter.
    final Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .callFactory(factory)
        .addConverterFactory(new EnvelopeConverter())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build();

    Objects.requireNonNull(retrofit);

    return retrofit.create(Api.class);
  }

  /**
   * Retrofit definition of the Challenger API.
   */
  public interface Api {
    /**
     * Fetch the challenge envelope.
     *
     * @param request the challenge request
     * @return the challenge envelope response
     */
    @POST("c")
    retrofit2.Call<Response> postChallenge (@Body Request request);

    /**
     * Fetch the Proof of Work parameters.
     *
     * @param sealedEnvelope the authorized sealed envelope
     * @return the Proof of Work parameters
     */
    @GET("m?mtype=0")
    retrofit2.Call<ProofOfWorkParams> getProofOfWorkParams(
        @Query("cid") String sealedEnvelope);
  }

  /**
   * Adapter for fields annotated with {@link Required}. This allows all fields to be nullable
   * while enforcing that some specific fields must be set.
   */
  private static class RequiredJsonAdapter extends JsonAdapter<Object> {
    /**
     * JSON type adapter factory; it creates a required-field checking adapter only for types
     * that have required fields.
     */
    private static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
      @Override
      public JsonAdapter<?> create(Type type,
                                         Set<? extends Annotation> annotations,
                                         Moshi moshi) {

        // Collect the non-primitive fields annotated with @Required.
        final Field[] fields = Types.getRawType(type).getDeclaredFields();
        final List<Field> requiredFields = new ArrayList<>();

        // Only fields declared on the type itself are inspected, not inherited ones. Every field
        // is made accessible so checkRequiredFields can later read private ones.
        for (final Field field : fields) {
          field.setAccessible(true);

          // Primitive fields are skipped because they can never be null.
          if (!field.getType().isPrimitive() && field.isAnnotationPresent(Required.class)) {
            requiredFields.add(field);
          }
        }

        if (requiredFields.isEmpty()) {
          // Null tells Moshi this factory does not handle the type, so Moshi moves on to the next
          // factory.
          return null;
        }

        // Delegate the actual conversion to the next adapter in the chain.
        JsonAdapter<Object> delegate = moshi.nextAdapter(this, type, annotations);

        return new RequiredJsonAdapter(delegate, requiredFields);
     }
    };

    private final JsonAdapter<Object> delegate;
    private final List<Field> requiredFields;

    RequiredJsonAdapter(final JsonAdapter<Object> delegate,
                        final List<Field> requiredFields) {

      this.delegate = delegate;
      this.requiredFields = requiredFields;
    }

    private void checkRequiredFields (final Object object, final String context) {
      for (final Field field : requiredFields) {
        try {
          if (field.get(object) == null) {
            throw new JsonDataException("Required field is null: " + context + "." + field.getName());
          }
        } catch (IllegalAccessException e) {
          // Not expected in practice, since every field was made accessible when the adapter was
          // created.
          throw new AssertionError(e);
        }
      }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
       final Object output = delegate.fromJson(reader);

       // A JSON null yields null output, which is returned without any checks.
       if (output != null) {
         // The reader's path after the value has been read is used only to name the failing field
         // in the message.
         checkRequiredFields(output, reader.getPath());
       }

       return output;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      if (value != null) {
        // Checked before delegating, so a missing required field fails before anything is written.
        checkRequiredFields(value, writer.getPath());
      }

      delegate.toJson(writer, value);
    }
  }

  /**
   * Retrofit2 converter factory that get the data contained in a payload matching the
   * interface:
   * </br><strong>{ "result" : $payload }</strong>
   */
  private static class EnvelopeConverter extends Converter.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, ?> responseBodyConverter(
        Type type, Annotation[] annotations, Retrofit retrofit) {

      // Parameterized and other non-class types are never unwrapped.
      if (!(type instanceof Class)) {
        return null;
      }

      final Class<?> cls = (Class<?>) type;

      if (!cls.isAnnotationPresent(Enveloped.class)) {
        return null;
      }

      // Envelope is a nested class, so its owner type must be given for Moshi to resolve Envelope
      // of the requested type.
      final Type envelopeType = Types.newParameterizedTypeWithOwner(EnvelopeConverter.class, Envelope.class, type);

      // nextResponseBodyConverter skips this factory, so the Envelope is parsed by the Moshi
      // converter rather than recursively by this one.
      final Converter<ResponseBody, Envelope<?>> delegate = (Converter<ResponseBody, Envelope<?>>) (Converter<ResponseBody, ?>) retrofit
        .nextResponseBodyConverter(this, envelopeType, annotations);

      return responseBody -> unwrapEnvelope(delegate, responseBody);
    }

    /**
     * Unwraps the envelope, discarding the envelope; returns the core payload.
     *
     * @param delegate converter
     * @param body response body
     * @return Envelope payload, or {@code null} if the envelope is {@code null}
     * @throws IOException if the body cannot be converted
     */
    private static Object unwrapEnvelope(
        final Converter<ResponseBody, Envelope<?>> delegate, final ResponseBody body)
        throws IOException {

      // Because result is @Required, a payload without it fails in RequiredJsonAdapter with
      // JsonDataException before reaching the return below.
      final Envelope<?> response = delegate.convert(body);

      if (response != null) {
        return response.result;
      }

      return null;
    }

    /**
     * Wrapper for a payload held under the {@code result} key.
     *
     * @param <T> the type of wrapped result
     */
    private static class Envelope<T> {
      @Required
      T result;
    }
  }
}
