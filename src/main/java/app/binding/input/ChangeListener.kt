/*
 * Internal single-method callback that a lambda can implement through onChange.
 */
package app.binding.input

internal fun interface ChangeListener {
    fun onChange()
}
