/*
 * Items are grouped by equality of the whole value, so both key and text matter; text is the
 * header title.
 */
package lazy.paging

data class StickyHeaderGroup(
    val key: String,
    val text: String
)
