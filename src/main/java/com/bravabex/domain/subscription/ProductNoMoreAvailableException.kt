/*
 * Signals that a product can no longer be obtained.
 */
package com.bravabex.domain.subscription

class ProductNoMoreAvailableException : Exception("Product is no more available.")
