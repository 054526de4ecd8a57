/*
 * Keeps the signed-in account's id, user info and a signing token in secure preferences, with
 * in-memory caches in front. The id is read lazily from the cache, then the current file, then a
 * JSON blob in an older preferences file, and that result is written back. User info sits in a
 * BehaviorSubject: reading fills it from preferences, and writing updates the subject and then the
 * stored fields, including the id.
 */
package com.bravabex.data.account.dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bravabex.domain.user.model.Provider
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logging.Logger
import org.json.JSONObject
import app.util.Maybe
import app.util.SecurePreferencesFactory
import app.user.UserInfo

class AccountDao(
    securePrefsFactory: SecurePreferencesFactory,
    private val gson: Gson,
) {
    companion object {
        private const val ID_KEY = "CURRENT_ID"
        private const val EMAIL_KEY = "CURRENT_EMAIL"
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        private const val KEY_PROVIDERS = "KEY_PROVIDERS"
        private const val LEGACY_ACCOUNT_DATA = "pref_account_data"

        /**
         * For account 42 this gives "CURRENT_TOKEN_LEGACY_42", so each account keeps its own
         * token.
         */
        private fun tokenLegacyKey(accountId: Long) = "CURRENT_TOKEN_LEGACY_$accountId"
    }

    private val securePreferences =
        securePrefsFactory.createPreferences("ACCOUNT_API_AUTHENTIFIERS", encryptKeys = true)

    /**
     * We want to read the Account ID of the user in his legacy secured preferences file for
     * retrocompatibility.
     */
    private val legacyRetrocompPreferences =
        securePrefsFactory.createPreferences("account_manager_secured_preferences", true)

    /**
     * Memory copy of the id. Null means it is not loaded yet or there is no account, so the getter
     * tries storage again and caches only an id it finds.
     */
    private var cachedAccountId: Long? = null

    var accountId: Long?
        get() {
            val id = cachedAccountId
            return if (id == null) {
                val value = securePreferences.getString(ID_KEY)
                var valueAsLong: Long? = value.toLongOrNull()
                // Text that does not parse as a number, including a stored "null", falls through
                // to the older file, and whatever that yields is written back.
                if (valueAsLong == null) {
                    valueAsLong = extractAccountIdFromLegacyPrefs()
                    securePreferences.setValue(ID_KEY, valueAsLong.toString())
                }
                if (valueAsLong != null) {
                    cachedAccountId = valueAsLong
                }
                cachedAccountId
            } else {
                id
            }
        }
        private set(value) {
            if (cachedAccountId == value) return
            cachedAccountId = value
            // A null id is stored as the text "null", which the getter's toLongOrNull reads back
            // as no id.
            securePreferences.setValue(ID_KEY, value.toString())
        }

    // Read the accountId from the legacy secured preferences using the "pref_account_data" key.
    private fun extractAccountIdFromLegacyPrefs(): Long? {
        if (legacyRetrocompPreferences.contains(LEGACY_ACCOUNT_DATA).not()) return null
        return try {
            val jsonAccount = legacyRetrocompPreferences.getString(LEGACY_ACCOUNT_DATA)
            // For {"accountID": 42} this yields 42; a missing field or bad JSON throws, is logged
            // and gives null.
            JSONObject(jsonAccount).getLong("accountID")
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    private val userInfoBehavior: BehaviorSubject<Maybe<UserInfo>> = BehaviorSubject.create()

    var userInfo: UserInfo?
        get() = userInfoBehavior.value?.value ?: readUserInfoFromPrefs().also {
            userInfoBehavior.onNext(Maybe(it))
        }
        set(value) {
            // Subscribers see the new user before it reaches storage, and the write also sets the
            // account id.
            userInfoBehavior.onNext(Maybe(value))
            writeUserInfoIntoPrefs(value)
        }

    fun clean() {
        // Both files are wiped before the resets below, so those writes land in the emptied file.
        securePreferences.clear()
        legacyRetrocompPreferences.clear()
        accountId = null
        userInfo = null
    }

    private fun extractProviders(): List<Provider> {
        val providersType = object : TypeToken<Collection<Provider?>?>() {}.type
        val value = securePreferences.getString(KEY_PROVIDERS)
        return when {
            value.isNullOrEmpty() -> listOf()
            else -> gson.fromJson(value, providersType)
        }
    }

    private fun readUserInfoFromPrefs(): UserInfo? {
        // No account id means no user, and a missing email becomes an empty string.
        return accountId?.let { id ->
            UserInfo(
                accountId = id,
                email = securePreferences.getString(EMAIL_KEY) ?: "",
                phoneNumber = securePreferences.getString(KEY_PHONE_NUMBER),
                providers = extractProviders()
            )
        }
    }

    private fun writeUserInfoIntoPrefs(userInfo: UserInfo?) {
        accountId = userInfo?.accountId
        securePreferences.setValue(EMAIL_KEY, userInfo?.email)
        securePreferences.setValue(KEY_PHONE_NUMBER, userInfo?.phoneNumber)
        val providers = userInfo?.providers?.let { gson.toJson(it) }
        // A null providers list leaves the stored one unchanged.
        providers?.let { securePreferences.setValue(KEY_PROVIDERS, it) }
    }

    /**
     * The token is stored under a key derived from the account id, with the value kept as a plain
     * string; the empty string a missing token reads as is no token.
     */
    var legacySigningToken: String? by SecuredPrefsAccess(securePreferences, ::tokenLegacyKey, { it.ifEmpty { null } }, { it })
}
