package grid

/**
 * Span of a grid item, kept as a single packed value.
 */
@kotlin.jvm.JvmInline
value class GridItemSpan private constructor(val packedValue: Long)
