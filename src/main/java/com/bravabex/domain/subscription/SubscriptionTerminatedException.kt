/*
 * Signals an operation attempted on a terminated subscription.
 */
package com.bravabex.domain.subscription

class SubscriptionTerminatedException : Exception("This subscription is terminated. Cannot operate on it.")
