/*
 * Holds a ResourceProvider given at construction in a private property.
 */
package ui.format

import com.bravabex.data.resource.ResourceProvider

class ResourceHolder(
    private val resourcesProvider: ResourceProvider
)
