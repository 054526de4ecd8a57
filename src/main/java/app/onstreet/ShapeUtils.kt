package app.onstreet

import map.MapFeature
import ui.shape.Shape

/** Returns the shape model attached to this map feature, if any. */
internal fun MapFeature.toShape() = shape()

/** Returns the corresponding shape, or null if there is no corresponding shape. */
private fun MapFeature.shape(): Shape? = tag() as? Shape
