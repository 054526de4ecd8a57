/*
 * Stores values on disk as Gson JSON through DiskLruCache, under a SHA-256 hash of a prefixed key.
 * Each entry holds two string values: the JSON at index 0 and its expiry in epoch milliseconds at
 * index 1. get reads the expiry first, then deletes expired entries and entries that fail to
 * deserialize. put writes both values through an editor and commits them together.
 */
package com.bravabex.data.cache

import com.google.gson.Gson
import logging.Logger
import com.jakewharton.disklrucache.DiskLruCache
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Persistent key-value cache on disk with a LRU eviction policy for [T].
 *
 * @param type Type of we store.
 * @param diskLruCache Disk cache implementation (capacity, reading and writing policy).
 * @param defaultTtl Default ttl to handle cache invalidation.
 * @param cachePrefix Optional prefix (namespace) to avoid collisions when several Cache of same [T] type are in use.
 * */
class LRUPersistentCache<T>(
    private val gson: Gson,
    private val type: Class<T>,
    private val diskLruCache: DiskLruCache,
    private val defaultTtl: TTL,
    private val cachePrefix: String? = type.canonicalName
) : Cache<T> {

    /**
     * Slots inside each DiskLruCache entry; the DiskLruCache must be opened with a value count of
     * at least two for both indexes to exist.
     */
    companion object {
        private const val VALUE_INDEX = 0
        private const val EXPIRATION_INDEX = 1
    }

    /**
     * For prefix "A" and key "k" the text "A:k" is hashed and printed as lowercase hex, which
     * keeps it a valid DiskLruCache key; a null prefix is rendered as the text "null", and
     * BigInteger drops leading zeros, so the key can be shorter than 64 digits.
     */
    private fun toLruCacheKey(key: String): String =
        BigInteger(1, MessageDigest.getInstance("sha256").digest("$cachePrefix:$key".toByteArray())).toString(16)

    override fun drop(key: String) {
        val lruCacheKey = toLruCacheKey(key)
        val deleted = diskLruCache.remove(lruCacheKey)

        if (deleted) {
            Logger.info("Key was deleted from LRU cache for prefix '$cachePrefix' and key '$lruCacheKey' (mapped from '$key')")
        } else {
            Logger.info("No key was found in LRU cache for prefix '$cachePrefix' and key '$lruCacheKey' (mapped from '$key')")
        }
    }

    override fun get(key: String): T? {
        val lruCacheKey = toLruCacheKey(key)
        val snapshot = diskLruCache.get(lruCacheKey)

        if (snapshot == null) {
            Logger.info("LRU cache not found for prefix '$cachePrefix' and key '$lruCacheKey' (mapped from '$key')")

            return null
        }

        // Reading or parsing the expiry may fail; the snapshot is closed before the exception is
        // rethrown to the caller.
        val expirationEpochMillis = try {
            snapshot.getString(EXPIRATION_INDEX).toLong()
        } catch (exception: Exception) {
            snapshot.close()
            throw exception
        }

        // Expired entries are removed, so the next get for this key misses without reading a
        // snapshot.
        if (expirationEpochMillis < System.currentTimeMillis()) {
            Logger.warn("LRU cache for type '$cachePrefix' and key '$lruCacheKey' (mapped from '$key') was removed because ttl was expired ($expirationEpochMillis)")
            snapshot.close()
            diskLruCache.remove(lruCacheKey)

            return null
        }

        // The value stream is only opened once the entry is known to be unexpired.
        val snapshotInputStream = snapshot.getInputStream(VALUE_INDEX)
        val result = try {
            gson.fromJson(InputStreamReader(snapshotInputStream), type)
                .also {
                    Logger.info("LRU cache was found for prefix '$cachePrefix' and key '$lruCacheKey' (mapped from '$key')")
                }
        } catch (exception: Exception) {
            // A Gson failure is treated as corruption: the entry is removed and null is returned
            // instead of an exception.
            Logger.error(exception, "LRU cache for prefix '$cachePrefix' and key '$lruCacheKey' (mapped from '$key') seems to be corrupted and will be deleted")
            snapshot.close()
            diskLruCache.remove(lruCacheKey)

            null
        } finally {
            // This runs on both the success and the failure path, so the snapshot is closed again
            // after the catch block has closed it.
            snapshot.close()
        }

        return result
    }

    override fun getDefaultTtl(): TTL = defaultTtl

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun put(key: String, value: T, ttl: TTL) {
        val lruCacheKey = toLruCacheKey(key)

        // DiskLruCache returns a null editor while another edit of the same key is open; the write
        // is then skipped.
        val editor = diskLruCache.edit(lruCacheKey)
        editor?.run {
            set(VALUE_INDEX, gson.toJson(value))
            set(EXPIRATION_INDEX, ttl.expirationEpochMillis().toString())
            commit()
        }

        Logger.info("LRU cache was written for prefix '$cachePrefix' and key '$lruCacheKey' (mapped from '$key')")
    }
}
