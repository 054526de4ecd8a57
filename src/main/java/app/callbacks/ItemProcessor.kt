/*
 * Declares one method that takes a list of strings and a callback taking a single string.
 */
package app.callbacks

interface ItemProcessor {
    fun processItems(items: List<String>, callback: (String) -> Unit)
}
