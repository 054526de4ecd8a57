/*
 * Dagger qualifier annotations; each one tells apart bindings that share a type, so an injection
 * point gets the right preferences file or cache.
 */
package app.di2

import javax.inject.Qualifier

/** Qualifiers of AppModule2's bindings: which preferences file, and the expiring disk caches. */
@Qualifier annotation class ExpiringCache
@Qualifier annotation class LastPurchaseOnStreetPrefs
@Qualifier annotation class UtmPrefs
@Qualifier annotation class ConfigPhonePrefs
@Qualifier annotation class OnStreetPrefs
@Qualifier annotation class CarPrefs
@Qualifier annotation class AddressPrefs
