/*
 * Marker interface that extends the AndroidX data binding component type and adds no members.
 */
package app.di

interface DataBindingComponent : androidx.databinding.DataBindingComponent {
}
