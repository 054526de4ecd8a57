/*
 * Carries whether a since date is enabled, whether it needs explaining, and its text.
 */
package app.right.ui

class RightSinceDateState(
    val isEnabled: Boolean,
    val shouldExplainSinceDate: Boolean,
    val sinceDate: String,
)
