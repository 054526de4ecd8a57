/*
 * Holds the five UTM campaign-tracking values as plain strings.
 */
package app.tracking

data class UtmParameters(val source: String, val campaign: String, val medium: String, val term: String, val content: String)
