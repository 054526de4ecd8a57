/*
 * Checks a pair for equality against a list; a null list never matches.
 */
package app.expensereport.items

fun <ProductType, AssetType> Pair<ProductType, AssetType>.matches(
    productTypeFilter: List<Pair<ProductType, AssetType>>?
): Boolean =
    productTypeFilter?.contains(this) ?: false
