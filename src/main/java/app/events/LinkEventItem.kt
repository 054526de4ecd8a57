/*
 * An event item that additionally exposes a url string.
 */
package app.events

interface LinkEventItem : EventItem {
    val url: String
}
