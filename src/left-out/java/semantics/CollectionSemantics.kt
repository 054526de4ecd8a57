package semantics

import androidx.compose.ui.util.fastForEach
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.compose.ui.geometry.Offset
import f1.g_2
import kotlin.math.abs
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import z1.m_2
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * Either key marks a collection. The first key takes priority in populateCollectionInfo.
 */
fun isCollectionNode(node: SemanticsNode): Boolean {
    return m_2.a(node.config, SemanticsProperties.CollectionInfo) != null ||
            m_2.a(node.config, SemanticsProperties.SelectableGroup) != null
}

fun populateCollectionInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    // Respect the provided Collection Info
    val collectionInfo = m_2.a(node.config, SemanticsProperties.CollectionInfo)
    // Explicit info wins outright and no shape is derived from the children.
    if (collectionInfo != null) {
        info.setCollectionInfo(collectionInfo.toCollectionInfo())
        return
    }

    // Children are counted only when the second key is present, and only those whose config holds
    // Selected.
    val items = buildList {
        if (m_2.a(node.config, SemanticsProperties.SelectableGroup) != null) {
            node.replacedChildren.fastForEach {
                if (it.config.contains(SemanticsProperties.Selected)) {
                    add(it)
                }
            }
        }
    }

    // With no qualifying children the info is left untouched.
    if (items.isNotEmpty()) {
        // Tight spacing gives 1 row by size columns, otherwise size rows by 1 column. For example,
        // 3 tight items give 1×3.
        val isTight = items.hasTightSpacing()
        info.setCollectionInfo(
            AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                if (isTight) 1 else items.size,
                if (isTight) items.size else 1,
                false,
                0
            )
        )
    }
}

/**
 * There is no return after this step, so when the parent qualifies the computed info below
 * replaces the explicit one.
 */
fun populateCollectionItemInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    // Respect the provided CollectionItemInfo
    val collectionItemInfo = m_2.a(node.config, SemanticsProperties.CollectionItemInfo)
    if (collectionItemInfo != null) {
        info.setCollectionItemInfo(
            collectionItemInfo.toCollectionItemInfo(itemNode = node)
        )
    }

    // Try to compute the item info from the closest collection node
    val parent = node.parent ?: return
    // Only the direct parent is checked, not further ancestors.
    if (m_2.a(parent.config, SemanticsProperties.SelectableGroup) == null) {
        return
    }

    // Also respect the provided Collection Info if there's any
    val parentCollectionInfo = m_2.a(parent.config, SemanticsProperties.CollectionInfo)
    // Under a lazy parent the item keeps only the explicit info, if any.
    if (parentCollectionInfo != null && parentCollectionInfo.isLazyCollection()) {
        return
    }

    // collect selectable children
    if (!node.config.contains(SemanticsProperties.Selected)) return
    val items = mutableListOf<SemanticsNode>()
    // the index of `node` among selectable children
    var index = 0
    parent.replacedChildren.fastForEach {
        if (it.config.contains(SemanticsProperties.Selected)) {
            items.add(it)
            // The index counts qualifying siblings with a lower placeOrder, not list position. For
            // siblings with 10, 30, 20 and the node at 20, the index is 1.
            if (it.layoutNode.placeOrder < node.layoutNode.placeOrder) index++
        }
    }
    if (items.isEmpty()) return

    val isTight = items.hasTightSpacing()
    // This mirrors the collection shape: tight puts the index in the column, otherwise in the row.
    // Every span is 1.
    val itemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        if (isTight) 0 else index,
        1,
        if (isTight) index else 0,
        1,
        false,
        node.config.getOrElse(SemanticsProperties.Selected) { false }
    )
    if (itemInfo != null) {
        info.setCollectionItemInfo(itemInfo)
    }
}

// A negative row or column count marks a lazy collection
private fun CollectionInfo.isLazyCollection(): Boolean {
    // A negative count on either axis is enough.
    return rowCount < 0 || columnCount < 0
}

private fun CollectionInfo.toCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat {
    return AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        rowCount,
        columnCount,
        false,
        0
    )
}

private fun CollectionItemInfo.toCollectionItemInfo(itemNode: SemanticsNode): AccessibilityNodeInfoCompat.CollectionItemInfoCompat {
    return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        rowIndex,
        rowSpan,
        columnIndex,
        columnSpan,
        false,
        itemNode.config.getOrElse(SemanticsProperties.Selected) { false }
    )
}

// Fewer than two items count as tight; otherwise the distances between neighbouring
// items are summed per axis and the two sums are compared.
private fun List<SemanticsNode>.hasTightSpacing(): Boolean {
    // Zero or one item is laid out as a single row.
    if (size < 2) return true

    // For each neighbouring pair, the absolute difference on each axis.
    val deltas = zipWithNext { first, second ->
        g_2.a(
            abs(first.boundsInRoot.center.x - second.boundsInRoot.center.x),
            abs(first.boundsInRoot.center.y - second.boundsInRoot.center.y)
        )
    }
    // A single pair is used as is. Longer lists are folded pairwise with Offset addition.
    val delta = if (deltas.size == 1) {
        deltas.first()
    } else {
        deltas.reduce { sum, element -> sum + element }
    }
    return delta.y < delta.x
}
