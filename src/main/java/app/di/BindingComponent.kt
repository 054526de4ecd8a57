package app.di

import app.binding.AnalyticsTracker

/**
 * The data binding component that DaggerComponent builds: binding adapters reach the analytics
 * tracker through it.
 */
interface BindingComponent : DataBindingComponent {
    fun getAnalyticsTracker(): AnalyticsTracker
}
