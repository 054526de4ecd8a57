/*
 * Implements KeyValueStore over Android SharedPreferences opened in private mode under prefName,
 * holding the Context only weakly. Every call reopens the preferences through the preferences
 * getter, so setPrefName applies from the next call on. Once the Context has been collected, reads
 * return the given default or an empty map, and writes and removals do nothing. Writes use apply,
 * which updates memory at once and saves to disk asynchronously.
 */
package storage.prefs

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

class SharedPrefsStore(
    context: Context,
    private var prefName: String?
) : KeyValueStore {

  /**
   * Does not keep the Context from being garbage collected.
   */
  private val contextRef = WeakReference(context)

  override fun getAll(): Map<String, *> {
    val sharedPreferences = preferences ?: return emptyMap<String, Any>()
    return sharedPreferences.all
  }

  override fun getString(key: String, default: String): String? {
    val sharedPreferences = preferences
        ?: return default
    return sharedPreferences.getString(key, default)
  }

  override fun putLong2(key: String, data: Long) {
    val sharedPreferences = preferences ?: return
    sharedPreferences.edit()
        .putLong(key,data)
        .apply()
  }

  override fun setPrefName(prefName: String) {
   this.prefName=prefName
  }

  override fun getLong(key: String, def: Long): Long {
    val sharedPreferences = preferences ?: return def
    return sharedPreferences.getLong(key, def)
  }

  override fun putString2(key: String, value: String) {
    val sharedPreferences = preferences ?: return
    sharedPreferences.edit()
        .putString(key, value)
        .apply()
  }

  val preferences: SharedPreferences?
    get() {
      val context = contextRef.get() ?: return null

      return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

  override fun remove(key: String) {
    val sharedPreferences = preferences ?: return
    sharedPreferences.edit()
        .remove(key)
        .apply()
  }

}
