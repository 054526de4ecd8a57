/*
 * Copies five supplied dependencies into A33HandsFreeAccessActivity's package-private fields;
 * sharing the activity's package is what lets it write them.
 */
package com.bravabex.ui.legacy;

import com.bravabex.data.account.QuabeVioRepository;
import com.bravabex.data.account.dao.AccountDao;
import com.bravabex.data.car.CarRepository;
import com.bravabex.services.handsfree.activation.ActivationManager;
import com.bravabex.services.handsfree.activation.HandsFreeStatusRepository;

/** Fills A33HandsFreeAccessActivity's package-private fields, as a generated members injector would. */
public final class A33HandsFreeAccessActivityInjector {
    /**
     * The constructor is private, so the class is never instantiated and offers only the static
     * method.
     */
    private A33HandsFreeAccessActivityInjector() {}

    public static void injectMembers(A33HandsFreeAccessActivity instance, HandsFreeStatusRepository handsFreeStatusRepository,
            ActivationManager activationManager, CarRepository carRepository, QuabeVioRepository paymentSourceRepository, AccountDao accountDao) {
        // Each value is stored as passed, nulls included; a second call overwrites all five
        // fields.
        instance.handsFreeStatusRepository = handsFreeStatusRepository;
        instance.activationManager = activationManager;
        instance.carRepository = carRepository;
        instance.paymentSourceRepository = paymentSourceRepository;
        instance.accountDao = accountDao;
    }
}
