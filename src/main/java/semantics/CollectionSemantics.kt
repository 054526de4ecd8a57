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
    return m_2.a(node.m(), SemanticsProperties.a_5.a()) != null ||
            m_2.a(node.m(), SemanticsProperties.a_5.v()) != null
}

fun populateCollectionInfo(node: SemanticsNode, info: AccessibilityNodeInfoCompat) {
    // Respect the provided Collection Info
    val collectionInfo = m_2.a(node.m(), SemanticsProperties.a_5.a())
    // Explicit info wins outright and no shape is derived from the children.
    if (collectionInfo != null) {
        info.setCollectionInfo(collectionInfo.toCollectionInfo())
        return
    }

    // Children are counted only when the second key is present, and only those whose config holds
    // w().
    val items = buildList {
        if (m_2.a(node.m(), SemanticsProperties.a_5.v()) != null) {
            node.s().fastForEach {
                if (it.m().f(SemanticsProperties.a_5.w())) {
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
    val collectionItemInfo = m_2.a(node.m(), SemanticsProperties.a_5.b())
    if (collectionItemInfo != null) {
        info.setCollectionItemInfo(
            collectionItemInfo.toCollectionItemInfo(itemNode = node)
        )
    }

    // Try to compute the item info from the closest collection node
    val parent = node.q() ?: return
    // Only the direct parent is checked, not further ancestors.
    if (m_2.a(parent.m(), SemanticsProperties.a_5.v()) == null) {
        return
    }

    // Also respect the provided Collection Info if there's any
    val parentCollectionInfo = m_2.a(parent.m(), SemanticsProperties.a_5.a())
    // Under a lazy parent the item keeps only the explicit info, if any.
    if (parentCollectionInfo != null && parentCollectionInfo.isLazyCollection()) {
        return
    }

    // collect selectable children
    if (!node.m().f(SemanticsProperties.a_5.w())) return
    val items = mutableListOf<SemanticsNode>()
    // the index of `node` among selectable children
    var index = 0
    parent.s().fastForEach {
        if (it.m().f(SemanticsProperties.a_5.w())) {
            items.add(it)
            // The index counts qualifying siblings with a lower m0(), not list position. For
            // siblings with 10, 30, 20 and the node at 20, the index is 1.
            if (it.p().m0() < node.p().m0()) index++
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
        node.m().l(SemanticsProperties.a_5.w()) { false }
    )
    if (itemInfo != null) {
        info.setCollectionItemInfo(itemInfo)
    }
}

// A negative row or column count marks a lazy collection
private fun CollectionInfo.isLazyCollection(): Boolean {
    // A negative count on either axis is enough.
    return b() < 0 || a() < 0
}

private fun CollectionInfo.toCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat {
    return AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        b(),
        a(),
        false,
        0
    )
}

private fun CollectionItemInfo.toCollectionItemInfo(itemNode: SemanticsNode): AccessibilityNodeInfoCompat.CollectionItemInfoCompat {
    return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        c(),
        d(),
        a(),
        b(),
        false,
        itemNode.m().l(SemanticsProperties.a_5.w()) { false }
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
            abs(Offset.o(first.i().g()) - Offset.o(second.i().g())),
            abs(Offset.p(first.i().g()) - Offset.p(second.i().g()))
        )
    }
    // A single pair is used as is. Longer lists are folded pairwise with Offset.t.
    val delta = if (deltas.size == 1) {
        deltas.first()
    } else {
        deltas.reduce { sum, element -> Offset.t(sum, element) }
    }
    return Offset.f(delta) < Offset.e(delta)
}
