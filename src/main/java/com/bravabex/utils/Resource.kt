package com.bravabex.utils

/**
 * A loaded value; data is null when there is nothing to show.
 */
data class Resource<out T>(val data: T?)
