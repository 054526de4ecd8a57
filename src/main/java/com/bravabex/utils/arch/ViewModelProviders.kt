/*
 * Both build a ViewModelProvider.Factory from a lambda that ignores the requested class.
 */
package com.bravabex.utils.arch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The fragment's view model of type [VM]; [create] builds it only when the fragment has none yet.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelProvider(crossinline create: () -> VM): VM =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        // The cast holds because this provider only asks for VM, which create returns.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    })[VM::class.java]

/** A factory that builds every requested view model with [create]. */
fun wrapFactory(create: () -> ViewModel): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // create's result is cast to whatever class is asked for; asking for a class that create does
    // not build fails where the result is used.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
