/*
 * No-op cache that never stores anything and always misses; noCache hands out the single shared
 * instance, cast to any value type.
 */
package com.bravabex.data.cache

import org.threeten.bp.Instant

private object NoCache : Cache<Any> {

    private val defaultTtl = TTL.expiringAt(Instant.MIN)

    override fun getDefaultTtl(): TTL = defaultTtl

    override fun drop(key: String) {
    }

    override fun get(key: String): Any? = null

    override fun put(key: String, value: Any, ttl: TTL) {
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> noCache(): Cache<T> = NoCache as Cache<T>
