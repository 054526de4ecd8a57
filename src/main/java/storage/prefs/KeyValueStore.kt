/*
 * Declares a string-keyed store for reading, writing and removing String and Long values under a
 * changeable store name.
 */
package storage.prefs

interface KeyValueStore {
    fun getAll(): Map<String, *>
    fun getString(key: String, defaultValue: String): String?
    fun putLong2(key:String,time:Long)
    fun putString2(key:String,data:String)
    fun remove(key: String)
    fun setPrefName(prefName:String)
    fun getLong(key: String, defValue:Long):Long
}
