/*
 * Keeps each value in a concurrent map beside its expiry in epoch milliseconds; expiry is checked
 * only in get, which removes stale entries lazily.
 */
package com.bravabex.data.cache

import java.util.concurrent.ConcurrentHashMap

class InMemoryCache<T>(private val defaultTtl: TTL) : Cache<T> {

    private val store = ConcurrentHashMap<String, Pair<T, Long>>()

    override fun drop(key: String) {
        store.remove(key)
    }

    override fun get(key: String): T? {
        val entry = store[key] ?: return null
        val (value, expiryMillis) = entry
        // The comparison is strict, so an entry whose expiry equals the current millisecond is
        // still returned.
        return if (expiryMillis < System.currentTimeMillis()) {
            // TTL expired -> invalidate
            store.remove(key)
            null
        } else {
            value
        }
    }

    override fun getDefaultTtl(): TTL = defaultTtl

    override fun put(key: String, value: T, ttl: TTL) {
        // The TTL is evaluated now, so later clock changes do not move this entry's expiry.
        store[key] = value to ttl.expirationEpochMillis()
    }
}
