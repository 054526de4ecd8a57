package scheduling.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

/** Utility class that provides access to components that are bound to the Android framework. */
public final class AndroidSchedulers {

  /** A {@link Scheduler} which executes actions on the Android main thread. */
  public static Scheduler mainThread() {
    // Goes through the plugin hook on every call so a scheduler override set later, e.g. in tests,
    // still applies.
    return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  /**
   * The init hook may replace the default; the callable defers touching MainThreadHolder so the
   * Handler is only built if the default is used.
   */
  private static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override public Scheduler call() throws Exception {
      return MainThreadHolder.scheduler;
    }
  });

  private static final class MainThreadHolder {
    /**
     * Holder idiom: created lazily on first class access. Async messages bypass sync barriers,
     * avoiding waits on layout passes.
     */
    static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
  }
}
