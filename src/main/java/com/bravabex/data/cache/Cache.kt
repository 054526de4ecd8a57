/*
 * Key-value store contract whose entries expire by TTL; put falls back to the implementation's
 * default TTL when no TTL is passed.
 */
package com.bravabex.data.cache

import java.io.IOException
import java.security.NoSuchAlgorithmException

interface Cache<T> {

    fun drop(key: String)

    fun get(key: String): T?

    fun getDefaultTtl(): TTL

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun put(key: String, value: T, ttl: TTL = getDefaultTtl())
}
