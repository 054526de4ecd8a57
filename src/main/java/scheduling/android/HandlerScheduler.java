/*
 * RxJava Scheduler that runs work by posting Android Messages to a single Handler, so tasks
 * execute on that Handler's Looper thread. Both scheduleDirect and each HandlerWorker wrap the
 * task in a ScheduledRunnable. That object serves as the Message callback and also as the
 * Disposable returned to the caller. A worker tags its messages with itself as obj, which lets its
 * dispose cancel all of its pending tasks at once. When async is true, every message is flagged
 * asynchronous.
 */
package scheduling.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {

  private final Handler handler;
  private final boolean async;

  HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }


  @SuppressLint("NewApi")
  @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // Lets any RxJavaPlugins schedule hook wrap the task before it is posted. The wrapped runnable
    // is what will actually run.
    run = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }
    // toMillis truncates the delay to whole milliseconds, so 1500 microseconds becomes a 1 ms
    // delay.
    handler.sendMessageDelayed(message, unit.toMillis(delay));

    return scheduled;
  }

  @Override
  public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  private static final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable runnable;

    private volatile boolean disposed;

    ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override public void dispose() {
      // Removes this runnable's message if it is still queued. A task that is already running is
      // not interrupted, and run() does not consult disposed.
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        // Any throwable from the task goes to RxJavaPlugins.onError instead of propagating out of
        // the Handler's dispatch.
        RxJavaPlugins.onError(t);
      }
    }

      @Override
      public boolean isDisposed() {
          return disposed;
      }
  }

  private static final class HandlerWorker extends Scheduler.Worker {
    private final Handler handler;
    private final boolean async;

    private volatile boolean disposed;

    HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }


    @Override public void dispose() {
      disposed = true;
      // Token-based removal drops every queued message whose obj is this worker, which covers all
      // tasks posted by schedule(). disposed is set before the removal, so a concurrent schedule()
      // sees it in its re-check.
      handler.removeCallbacksAndMessages(this /* token */);
    }


    @SuppressLint("NewApi")
    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return Disposable.disposed();
      }



      run = RxJavaPlugins.onSchedule(run);
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      // This tag is the token that dispose() passes to removeCallbacksAndMessages.
      message.obj = this;
      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposable.disposed();
      }

      return scheduled;
    }

      @Override
      public boolean isDisposed() {
          return disposed;
      }
  }
}
