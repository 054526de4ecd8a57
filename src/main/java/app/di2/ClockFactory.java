/*
 * Supplies an org.threeten.bp.Clock from AppModule.provideSystemZone, which takes no arguments, so
 * this factory needs no providers.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ClockFactory implements Factory<org.threeten.bp.Clock> {
    private final AppModule appModule;

    public ClockFactory(AppModule appModule2) {
        this.appModule = appModule2;
    }

    public static ClockFactory create(AppModule appModule2) {
        return new ClockFactory(appModule2);
    }

    public static org.threeten.bp.Clock provideClock(AppModule appModule2) {
        return Preconditions.checkNotNull(appModule2.provideSystemZone());
    }

    @Override
    public org.threeten.bp.Clock get() {
        // Asks the module on every call; a null Clock makes checkNotNull throw
        // NullPointerException.
        return provideClock(this.appModule);
    }
}
