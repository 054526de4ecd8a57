package semantics

import androidx.compose.ui.util.fastForEach
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import f1.f_2
import f1.g_2
import kotlin.math.abs
import z1.b_2
import z1.c_2
import z1.m_2
import z1.p_2
import z1.s_2

/**
 * Either key marks a collection. The first key takes priority in populateCollectionInfo.
 */
fun isCollectionNode(node: p_2): Boolean {
    return m_2.a(node.m(), s_2.a_5.a()) != null ||
            m_2.a(node.m(), s_2.a_5.v()) != null
}

fun populateCollectionInfo(node: p_2, info: AccessibilityNodeInfoCompat) {
    // Respect the provided Collection Info
    val collectionInfo = m_2.a(node.m(), s_2.a_5.a())
    // Explicit info wins outright and no shape is derived from the children.
    if (collectionInfo != null) {
        info.setCollectionInfo(collectionInfo.toCollectionInfo())
        return
    }

    // Children are counted only when the second key is present, and only those whose config holds
    // w().
    val items = buildList {
        if (m_2.a(node.m(), s_2.a_5.v()) != null) {
            node.s().fastForEach {
                if (it.m().f(s_2.a_5.w())) {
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
fun populateCollectionItemInfo(node: p_2, info: AccessibilityNodeInfoCompat) {
    // Respect the provided CollectionItemInfo
    val collectionItemInfo = m_2.a(node.m(), s_2.a_5.b())
    if (collectionItemInfo != null) {
        info.setCollectionItemInfo(
            collectionItemInfo.toCollectionItemInfo(itemNode = node)
        )
    }

    // Try to compute the item info from the closest collection node
    val parent = node.q() ?: return
    // Only the direct parent is checked, not further ancestors.
    if (m_2.a(parent.m(), s_2.a_5.v()) == null) {
        return
    }

    // Also respect the provided Collection Info if there's any
    val parentCollectionInfo = m_2.a(parent.m(), s_2.a_5.a())
    // Under a lazy parent the item keeps only the explicit info, if any.
    if (parentCollectionInfo != null && parentCollectionInfo.isLazyCollection()) {
        return
    }

    // collect selectable children
    if (!node.m().f(s_2.a_5.w())) return
    val items = mutableListOf<p_2>()
    // the index of `node` among selectable children
    var index = 0
    parent.s().fastForEach {
        if (it.m().f(s_2.a_5.w())) {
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
        node.m().l(s_2.a_5.w()) { false }
    )
    if (itemInfo != null) {
        info.setCollectionItemInfo(itemInfo)
    }
}

// A negative row or column count marks a lazy collection
private fun b_2.isLazyCollection(): Boolean {
    // A negative count on either axis is enough.
    return b() < 0 || a() < 0
}

private fun b_2.toCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat {
    return AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        b(),
        a(),
        false,
        0
    )
}

private fun c_2.toCollectionItemInfo(itemNode: p_2): AccessibilityNodeInfoCompat.CollectionItemInfoCompat {
    return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        c(),
        d(),
        a(),
        b(),
        false,
        itemNode.m().l(s_2.a_5.w()) { false }
    )
}

// Fewer than two items count as tight; otherwise the distances between neighbouring
// items are summed per axis and the two sums are compared.
private fun List<p_2>.hasTightSpacing(): Boolean {
    // Zero or one item is laid out as a single row.
    if (size < 2) return true

    // For each neighbouring pair, the absolute difference on each axis.
    val deltas = zipWithNext { first, second ->
        g_2.a(
            abs(f_2.o(first.i().g()) - f_2.o(second.i().g())),
            abs(f_2.p(first.i().g()) - f_2.p(second.i().g()))
        )
    }
    // A single pair is used as is. Longer lists are folded pairwise with f_2.t.
    val delta = if (deltas.size == 1) {
        deltas.first()
    } else {
        deltas.reduce { sum, element -> f_2.t(sum, element) }
    }
    return f_2.f(delta) < f_2.e(delta)
}
