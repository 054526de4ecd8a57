/*
 * Dagger factory that builds PhoneNumberValidationWrapper objects, which need no dependencies, so
 * one shared factory instance is enough.
 */
package com.bravabex.data.account.phone;

import dagger.internal.Factory;

public final class PhoneNumberValidationWrapper_Factory implements Factory<PhoneNumberValidationWrapper> {
    @Override
    public PhoneNumberValidationWrapper get() {
        // Each call builds a fresh wrapper; nothing is cached here.
        return newInstance();
    }

    public static PhoneNumberValidationWrapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PhoneNumberValidationWrapper newInstance() {
        return new PhoneNumberValidationWrapper();
    }

    /**
     * The JVM creates INSTANCE on the first call to create(), giving a lazy, thread-safe singleton
     * without locking.
     */
    private static final class InstanceHolder {
        private static final PhoneNumberValidationWrapper_Factory INSTANCE = new PhoneNumberValidationWrapper_Factory();
    }
}
