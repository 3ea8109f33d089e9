/*
 * Runs a Callable on a shared cached thread pool and hands its outcome either to listeners on the
 * main thread or, with no listener, straight to a future the caller can wait on. Task holds the
 * callable and listeners, start submits it once and returns the future, and AbstractFuture is a
 * one-shot latch that completion, failure or cancellation releases. The static runSynchronously
 * flag makes both the work and the delivery run inline on the calling thread.
 */
package jp.co.valvilio.travel.andro.misc;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A convenience for executing things asynchronously with Listeners and the like.
 *
 */
public class Async {

	static ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * Read by every task at the moment it executes or posts.
	 */
	public static boolean runSynchronously = false;

	public static boolean debug = false;
	
	public interface Future<DATA> extends java.util.concurrent.Future<DATA>, Cancelable {
	}
	
	private static class AbstractFuture<DATA> implements Future<DATA> {
		private DATA value;
		private Throwable failure;
		private boolean cancelled = false;
		/**
		 * Count of one, released by the first of a value, a failure or a cancel, after which get
		 * no longer blocks.
		 */
		private final CountDownLatch latch = new CountDownLatch(1);

		public AbstractFuture() {
		}

		static void complete(AbstractFuture f, Object val) {
			f.setValue(val);
		}

		static void fail(AbstractFuture f, Throwable t) {
			f.setFailure(t);
		}
		
		private void setValue(DATA val) {
			value = val;
			latch.countDown();
		}

		private void setFailure(Throwable t) {
			failure = t;
			latch.countDown();
		}

		@Override
		public boolean cancel() {
			return this.cancel(true);
		}

		@Override
		public boolean cancel(boolean interruptIfRunning) {
			// A finished future cannot be cancelled; otherwise waiters in get are woken and then
			// throw InterruptedException.
			if (latch.getCount() == 0)
				return false;
			
			cancelled = true;
			while (latch.getCount() > 0 )
				latch.countDown();
			
			return true;
		}

		@Override
		public DATA get() throws InterruptedException, ExecutionException {
			latch.await();
			if (cancelled)
				throw new InterruptedException();
			
			if (failure != null)
				throw new ExecutionException(failure);
			
			return value;
		}

		@Override
		public DATA get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
			// A timed wait that expires throws TimeoutException before cancellation or failure is
			// checked.
			if (!latch.await(timeout, unit))
				throw new TimeoutException();
			
			if (cancelled)
				throw new InterruptedException();
			
			if (failure != null)
				throw new ExecutionException(failure);
			
			return value;
		}

		@Override
		public boolean isCancelled() {
			return cancelled;
		}

		@Override
		public boolean isDone() {
			return latch.getCount() == 0;
		}
	}
	
	/**
	 * An operation that returns the given DATA type. The Task is started on a
	 * background thread using {@link #start()}.
	 *
	 * @param <DATA>
	 *            the type of DATA to return
	 *
	 */
	public static class Task<DATA> {

		private ErrorListener errorListener;
		private Listener<DATA> successListener;
		final Callable<DATA> callable;
		private Executor executor;
		private Handler handler;
		private long startTime = 0;
		static AtomicLong idCounter = new AtomicLong(0);
		private String name;
		/**
		 * Checked under the instance lock in start, so a second start throws
		 * IllegalStateException.
		 */
		private boolean started = false;

		private AbstractFuture<DATA> future;

		private void execute(Runnable command) {
			if (runSynchronously)
				command.run();
			else
				Async.executor.execute(command);
		}
		
		private void post(Runnable action) {
			if (runSynchronously)
				action.run();
			else
				handler.post(action);
		}

		private Task(Callable<DATA> callable) {
			this.callable = callable;
			this.executor = Async.executor;
			this.handler = new Handler(Looper.getMainLooper());
			this.future = new AbstractFuture<DATA>();
			// Names run task_1, task_2 and so on across all tasks, used only in debug timing logs.
			this.name = "task_" + idCounter.addAndGet(1);
		}

		private void logTiming(String message, String value) {
			if (value != null) {
				message += " -> " + value;
			}

			// Prints the time since startTime, then resets it so each line shows a delta; for
			// task_3 after 12 ms: [        task_3]   +12ms result -> 42.
			Log.d("Async", String.format("[%1$14s] %2$5sms %3$s", name, "+" + String.valueOf((System.currentTimeMillis() - startTime)), message));
			startTime = System.currentTimeMillis();
		}
		
		public Task<DATA> setErrorListener(ErrorListener errorListener) {
			this.errorListener = errorListener;
			return this;
		}

		public Task<DATA> setSuccessListener(Listener<DATA> successListener) {
			this.successListener = successListener;
			return this;
		}

		public synchronized Future<DATA> start() {
			if (started)
				throw new IllegalStateException("Already started");
			
			started = true;

			execute(new Runnable() {

				@Override
				public void run() {
					startTime = System.currentTimeMillis();

					try {
						final DATA result = callable.call();
						
						if (debug) {
							logTiming("result", String.valueOf(result));						
						}

						// A result arriving after cancel is dropped; cancel has already released
						// the future.
						if (future.isCancelled())
							return;
						
						if (successListener != null) {
							// With a success listener, the future completes on the main thread
							// just before the listener runs, not here.
							post(() -> deliverResult(result));
						} else
							AbstractFuture.complete(future, result);

					} catch (Exception e) {
						// Don't wrap an ExecutionException
						final Exception ee = unwrapException(e);

						if (debug) {
							logTiming("error", ee.toString());
						}

						if (future.isCancelled())
							return;
							
						if (errorListener != null)
							post(() -> deliverError(ee));
						else
							AbstractFuture.fail(future, ee);
					}
				}

				//Use post to put results back
				private void deliverResult(final DATA result) {
					// Checked again because cancel may run between posting and delivery.
					if (future.isCancelled())
						return;
					
					AbstractFuture.complete(future, result);
					successListener.onResult(result);
				}

				private void deliverError(final Exception ee) {
					if (future.isCancelled())
						return;
					
					AbstractFuture.fail(future, ee);
					errorListener.onError(ee);
				}

			});

			return future;
		}
	}

	static Exception unwrapException(Exception e) {
		// Only an ExecutionException whose cause is an Exception is unwrapped; an Error cause
		// keeps the wrapper.
		if (e instanceof ExecutionException) {
			Throwable cause = e.getCause();
			if (cause instanceof Exception) {
				return (Exception) cause;
			}
		}

		return e;
	}

	public interface Cancelable {
		boolean cancel();
	}
	
	public interface ErrorListener {
		void onError(final Exception e);
	}

	public interface Listener<DATA> {
		void onResult(final DATA data);
	}

	public static <DATA> Task<DATA> task(Callable<DATA> callable) {
		return new Async.Task<DATA>(callable);
	}
	
	public static <DATA> Future<DATA> nullFuture() {
		// Already done with a null value, so get returns null at once.
		return Async.<DATA> immediateFuture(null);
	}

	public static <DATA> Future<DATA> immediateFuture(final DATA value) {
		AbstractFuture<DATA> ret = new AbstractFuture<DATA>();
		AbstractFuture.complete(ret, value);
		
		return ret;
	}
}
