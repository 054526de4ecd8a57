/*
 * A property delegate that keeps an account's value in secure preferences. The value is stored as
 * a string under a key built from the owning AccountDao's accountId, and is converted with the two
 * functions passed in.
 */
package com.bravabex.data.account.dao

import com.bravabex.utils.SecurePreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SecuredPrefsAccess<T : Any>(
    private val prefs: SecurePreferences,
    private val keyFromAccountId: (accountId: Long) -> String?,
    private val propertyToField: (json: String) -> T?,
    private val fieldToProperty: (field: T) -> String?
) : ReadWriteProperty<AccountDao, T?> {
    private var field: T? = null

    /**
     * A cached field is returned first. Otherwise the stored string is read, with a missing
     * account turned into "", and parsed. The parsed result is not cached.
     */
    override fun getValue(thisRef: AccountDao, property: KProperty<*>) = field
        ?: (thisRef.accountId?.let { accountId -> prefs.getString(keyFromAccountId(accountId)) }).orEmpty()
            .let(propertyToField)

    override fun setValue(thisRef: AccountDao, property: KProperty<*>, value: T?) {
        if (field == value) {
            return
        }
        // The cache is updated even when accountId is null and nothing is persisted. A null value
        // is stored as "".
        field = value
        thisRef.accountId?.let { accountId ->
            keyFromAccountId(accountId)?.let { key ->
                prefs.setValue(key, value?.let(fieldToProperty).orEmpty())
            }
        }
    }
}
