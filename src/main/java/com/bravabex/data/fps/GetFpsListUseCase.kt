/*
 * Converts one WSFineCities response item into a domain City from its name and url.
 */
package com.bravabex.data.fps

import fines.City

fun WSFineCities.toDomain(): City {
    return City(name, url)
}
