/*
 * Lists the three severity levels an info card can take.
 */
package com.bravabex.ui.compose.basics

enum class InfoCardType {
    INFO, WARNING, ERROR
}
