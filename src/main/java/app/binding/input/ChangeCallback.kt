/*
 * A fun interface, so a lambda can implement its single run method.
 */
package app.binding.input

fun interface ChangeCallback {
    fun run()
}
