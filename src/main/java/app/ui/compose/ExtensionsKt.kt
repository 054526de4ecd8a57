/*
 * Bridges Compose UI to the rest of the app: it reads the hosting activity's fragment manager and
 * the application's injector via LocalContext, turns optional string resource ids into text, and
 * exposes data-binding observables and RxJava streams as Compose State. Each observeAsState keeps
 * one remembered state per call site, and a DisposableEffect keyed on the source and lifecycle
 * owner attaches a listener or subscription and removes it on dispose.
 */
package app.ui.compose

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bravabex.BravaBex
import io.reactivex.rxjava3.core.Observable as RxObservable
import schedulers.SchedulerProvider

/**
 * Outside previews, LocalContext must be an AppCompatActivity itself; any other context, including
 * a wrapper around one, fails the cast.
 */
@Composable
fun findFragmentManager(): FragmentManager {
    return if (LocalInspectionMode.current) {
        // Previews have no hosting activity, so hand out an empty manager
        object : FragmentManager() {
            /**
             * Every tag lookup in a preview finds nothing.
             */
            override fun findFragmentByTag(tag: String?): Fragment? = null
        }
    } else {
        (LocalContext.current as AppCompatActivity).supportFragmentManager
    }
}

/**
 * The application context must be the app's own Application subclass, or the cast throws.
 */
@Composable
fun applicationInjector() = with(LocalContext.current.applicationContext) {
    (this as BravaBex).applicationInjector()
}

@Composable
fun asStringResource(@StringRes id: Int): String? {
    // Id 0 means no resource: asStringResource(0) returns null without a lookup.
    return if (id == 0) null else stringResource(id = id)
}

@Composable
fun <T> ObservableField<T>.observeAsState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeded so the first frame has a value; unkeyed, so it survives recomposition, and the effect
    // below refreshes it if the receiver changes.
    val state: MutableState<T?> = remember { mutableStateOf(get()) }
    DisposableEffect(this, lifecycleOwner) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            // Any notification updates the state, whatever propertyId it carries.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                @Suppress("UNCHECKED_CAST")
                state.value = (sender as ObservableField<T>).get()
            }
        }
        this@observeAsState.addOnPropertyChangedCallback(callback)
        // A change made between the seeding read and this registration would otherwise be lost.
        state.value = get()
        // Runs when the composable leaves or a key changes, so an old field stops writing here.
        onDispose {
            this@observeAsState.removeOnPropertyChangedCallback(callback)
        }
    }
    return state
}

@Composable
fun ObservableBoolean.observeAsState(): State<Boolean> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state: MutableState<Boolean> = remember { mutableStateOf(get()) }
    DisposableEffect(this, lifecycleOwner) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                state.value = (sender as ObservableBoolean).get()
            }
        }
        this@observeAsState.addOnPropertyChangedCallback(callback)
        // A change made between the seeding read and this registration would otherwise be lost.
        state.value = get()
        onDispose {
            this@observeAsState.removeOnPropertyChangedCallback(callback)
        }
    }
    return state
}

@Composable
fun <T : Any> RxObservable<T>.observeAsState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Stays null until the stream emits its first item.
    val state: MutableState<T?> = remember { mutableStateOf(null) }
    DisposableEffect(this, lifecycleOwner) {
        // Works on the io scheduler and delivers on the ui scheduler, so state writes land on the
        // ui side; a key change starts a fresh subscription.
        val disposable = this@observeAsState
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { state.value = it }
        onDispose {
            disposable.dispose()
        }
    }
    return state
}
