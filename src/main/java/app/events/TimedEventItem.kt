package app.events

/**
 * An event item that also carries a timestamp value.
 */
interface TimedEventItem : EventItem {
    val timestamp: Long
}
