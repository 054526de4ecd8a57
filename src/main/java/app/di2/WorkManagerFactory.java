/*
 * Supplies the AndroidX WorkManager by passing a Context to AppModule.provideWorkManager and
 * rejecting a null result.
 */
package app.di2;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkManagerFactory implements Factory<WorkManager> {
    private final AppModule appModule;
    private final Provider<Context> contextProvider;

    public WorkManagerFactory(AppModule appModule2, Provider<Context> provider) {
        this.appModule = appModule2;
        this.contextProvider = provider;
    }

    public static WorkManagerFactory create(AppModule appModule2, Provider<Context> provider) {
        return new WorkManagerFactory(appModule2, provider);
    }

    public static WorkManager provideWorkManager(AppModule appModule2, Context context) {
        // checkNotNull throws NullPointerException if the module returns null, so injection fails
        // at once instead of at first use.
        return Preconditions.checkNotNull(appModule2.provideWorkManager(context));
    }

    @Override
    public WorkManager get() {
        // The Context lookup and the module call both happen on every request.
        return provideWorkManager(this.appModule, this.contextProvider.get());
    }
}
