package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * A live data that starts with this one's value and is cleared to null each time source
 * changes, e.g. an error message that disappears once the user edits the field it is about.
 */
fun <T> MutableLiveData<T>.resetOnChange(source: LiveData<*>): MutableLiveData<T> =
    MediatorLiveData<T>().also { result ->
        value?.let { result.value = it }
        // Any new value from source clears the result, even when that value equals the previous
        // one.
        result.addSource(source) { result.value = null }
        result.addSource(this) { result.value = it }
    }

/**
 * The extension compiles to a static method with this same JVM signature, so Java callers reach
 * this function under its own JVM name.
 */
@JvmName("resetOnChangeOf")
fun <T> resetOnChange(target: MutableLiveData<T>, source: LiveData<*>) = target.resetOnChange(source)
