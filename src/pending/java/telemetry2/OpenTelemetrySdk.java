/*
 * Holds the tracer, meter and logger providers inside ObjectWrapper holders, together with a
 * propagator object. The getters and toString cast the wrapped objects back to their SDK types.
 * close runs the three shutdowns only on its first call, waits for their combined result, and only
 * logs on later calls. The shutdownCalled flag is the only state shared across calls.
 */
package telemetry2;

import analytics2.ObjectWrapper;

import io.opentelemetry.api.OpenTelemetry;
import io.opentelemetry.api.trace.TracerProvider;
import io.opentelemetry.context.propagation.ContextPropagators;
import io.opentelemetry.sdk.common.CompletableResultCode;
import app.trace.SdkLoggerProvider;
import io.opentelemetry.sdk.metrics.SdkMeterProvider;
import io.opentelemetry.sdk.trace.SdkTracerProvider;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * SDK implementation of {@link OpenTelemetry} that holds the tracer, meter and logger providers
 * and shuts all of them down when closed.
 */
public final class OpenTelemetrySdk
    implements OpenTelemetry, Closeable {

  public static final Logger LOGGER = Logger.getLogger(OpenTelemetrySdk.class.getName());

  /**
   * compareAndSet on this flag lets exactly one caller of close run the shutdowns, even when close
   * is called concurrently.
   */
  public final AtomicBoolean shutdownCalled = new AtomicBoolean(false);

  public final ObjectWrapper tracerProvider;
  public final ObjectWrapper meterProvider;
  public final ObjectWrapper loggerProvider;
  public final db.b_2 propagators;
  public OpenTelemetrySdk(SdkTracerProvider tracerProvider,
                          SdkMeterProvider meterProvider,
                          SdkLoggerProvider loggerProvider,
                          db.b_2 propagators) {
    // Every read casts wrapped back to the concrete type passed here, so any other object placed
    // in a wrapper fails with ClassCastException when it is read.
    this.tracerProvider = new ObjectWrapper(tracerProvider);
    this.meterProvider = new ObjectWrapper(meterProvider);
    this.loggerProvider = new ObjectWrapper(loggerProvider);
    this.propagators = propagators;
  }

  @Override
  public ContextPropagators getPropagators() {
    return propagators;
  }

  @Override
  public TracerProvider getTracerProvider() {
    return (SdkTracerProvider) tracerProvider.wrapped;
  }

  @Override
  public void close() {
    CompletableResultCode result;
    if (!shutdownCalled.compareAndSet(
        false /*expectedValue*/, true /*newValue*/)) {
      // A repeated close is not an error: it logs at info level and continues with an
      // already-successful result.
      LOGGER.info("Multiple shutdown calls");
      result = CompletableResultCode.ofSuccess();
    } else {
      // Shutdowns start in the order tracer, meter, logger. ofAll completes when all three
      // complete and fails if any one of them fails.
      List<CompletableResultCode> results = new ArrayList<>();
      results.add(((SdkTracerProvider)tracerProvider.wrapped).shutdown());
      results.add(((SdkMeterProvider)meterProvider.wrapped).shutdown());
      results.add(((SdkLoggerProvider)loggerProvider.wrapped).shutdown());
      result = CompletableResultCode.ofAll(results);
    }
    // close blocks for at most 10 seconds waiting for the combined result, then returns whatever
    // the outcome was.
    result.join(10, TimeUnit.SECONDS);
  }

  @Override
  public String toString() {
    // Each provider is unwrapped first, so the string shows the provider's own toString rather
    // than the wrapper's.
    return "OpenTelemetrySdk{"
        + "tracerProvider="
        + ((SdkTracerProvider)tracerProvider.wrapped)
        + ", meterProvider="
        + ((SdkMeterProvider)meterProvider.wrapped)
        + ", loggerProvider="
        + ((SdkLoggerProvider)loggerProvider.wrapped)
        + ", propagators="
        + propagators
        + "}";
  }
}
