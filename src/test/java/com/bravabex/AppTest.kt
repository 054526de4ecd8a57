package com.bravabex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.amplifyframework.auth.cognito.UserPoolStandIn
import com.bravabex.live.R
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import stubs.server.Backend
import stubs.server.StubServer

/**
 * Base of the app's tests: the stubs/ server runs where api_bravabex_endpoint points (this
 * machine), its state and the sign-in stand-in are reset before each test, and helpers wait for
 * the app's background work to reach the main thread.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [OnlineNetwork::class])
abstract class AppTest {

    protected val app: BravaBex get() = ApplicationProvider.getApplicationContext()
    protected val backend: Backend get() = Backend.state()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        // Granted at install on a device: the manifest's normal permissions.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        server(app.getString(R.string.api_bravabex_endpoint))
        // The app logs the errors it recovers from (a failed consent lookup is read as consent)
        // through Timber, with no tree planted here: print them, so a test that took such a path says why.
        if (timber.log.Timber.treeCount == 0) timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority >= android.util.Log.ERROR) System.err.println("[app error] $message")
            }
        })
        backend.reset()
        forgetSegmentClients()
        // The manifest's androidx.startup provider starts WorkManager as a device starts it at
        // process start: each test's new application gets its own (their statics outlive it here).
        listOf(androidx.startup.AppInitializer::class.java to "sInstance", androidx.work.impl.WorkManagerImpl::class.java to "sDefaultInstance",
            androidx.work.impl.WorkManagerImpl::class.java to "sDelegatedInstance").forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.bravabex.live.androidx-startup")
        // FileProvider keeps each authority's roots (the files dir of the application that first
        // asked) in a static cache; each test's application has its own files dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun closeActivities() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        androidx.work.WorkManager.getInstance(app).cancelAllWork()
        UserPoolStandIn.reset()
    }

    /** Signs a confirmed account in through the sign-in stand-in, as the sign-in screen would. */
    protected fun signedIn(email: String = DEFAULT_EMAIL, password: String = DEFAULT_PASSWORD) {
        UserPoolStandIn.addConfirmedUser(email, password)
        UserPoolStandIn.signIn(email, password)
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T = started(type, intent).get()

    /** Starts [type] as [launch] does and hands back its controller, for a test that pauses or recreates it. */
    protected fun <T : Activity> started(type: Class<T>, intent: Intent = Intent(app, type)): ActivityController<T> {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        idle()
        return controller
    }

    /** Runs the main looper, and waits (at most [timeoutMs]) until [done] holds. */
    protected fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(25)
        }
    }

    /** What the app's graph provides under [field] (its provider's field), as the screens get it. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> provided(field: String): T = app.getAppComponent().let { graph ->
        (graph.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(graph) as javax.inject.Provider<T>).get()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next activity that [activity] started, waiting for it if the start is asynchronous. */
    protected fun nextStarted(activity: Activity, timeoutMs: Long = 30_000): Intent {
        var next: Intent? = null
        waitUntil(timeoutMs) { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    protected fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * Segment keeps its clients in static state, which outlives each test's new application in
     * this JVM; a device starts one application per process.
     */
    private fun forgetSegmentClients() {
        val type = com.segment.analytics.Analytics::class.java
        (type.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        type.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        const val DEFAULT_EMAIL = "camille.martin@example.fr"
        const val DEFAULT_PASSWORD = "Secret-123"
        private var server: StubServer? = null

        @Synchronized
        fun server(endpoint: String): StubServer =
            server ?: StubServer.start(Uri.parse(endpoint).port).also { server = it }
    }
}
