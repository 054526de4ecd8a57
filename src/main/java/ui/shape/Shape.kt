/*
 * Identified shape holding an outer point list, a list of inner point lists and an integer color.
 */
package ui.shape

data class Shape(
    val id: String,
    val outer: List<LatLng2>,
    val inner: List<List<LatLng2>>,
    val color: Int
)
