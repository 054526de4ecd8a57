/*
 * Presents one asset application as a row showing its name and asset count, and passes the
 * application back on click.
 */
package app.right.ui

import com.bravabex.domain.right.RightFileAssetApplication

class RightFileAssetItem(
    private val application: RightFileAssetApplication,
    private val onClick: (RightFileAssetApplication) -> Unit
) {
    val name: String = application.name
    val count: Int = application.assets.size

    fun click() {
        onClick(application)
    }
}
