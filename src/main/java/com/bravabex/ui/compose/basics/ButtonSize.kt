/*
 * Sets button padding by size: BIG adds spacing16 on all four sides, MEDIUM only on the left and
 * right.
 */
package com.bravabex.ui.compose.basics

import androidx.compose.foundation.layout.PaddingValues
import compose.theme.ChartSpacing

enum class ButtonSize(val paddingValues: PaddingValues) {
    BIG(PaddingValues(ChartSpacing.spacing16)),
    MEDIUM(PaddingValues(horizontal = ChartSpacing.spacing16))
}
