/*
 * Lets a drawn map element lead back to its model through tag, which may be null.
 */
package map

/**
 * Something drawn on the map that carries the model it was drawn from.
 */
fun interface MapFeature {
    fun tag(): Any?
}
