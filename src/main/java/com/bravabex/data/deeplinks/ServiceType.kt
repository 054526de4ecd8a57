/*
 * Lists the four service kinds a parking deeplink can request.
 */
package com.bravabex.data.deeplinks

enum class ServiceType {
    BOOKING,
    SUBSCRIPTION,
    ONSTREET,
    ON_DEMAND
}
