/*
 * Supplies a DiskLruCache from the Application through AppModule2.provideDiskLruCache. The
 * Gson-backed cache factories in this package take a DiskLruCache provider as their second input.
 */
package app.di2;

import android.app.Application;

public final class SessionStoreFactory implements dagger.internal.Factory<com.jakewharton.disklrucache.DiskLruCache> {
  private final AppModule2 module;

  private final javax.inject.Provider<Application> applicationProvider;

  public SessionStoreFactory(AppModule2 module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.jakewharton.disklrucache.DiskLruCache get() {
    // The Application is resolved on each call, and this class holds no DiskLruCache of its own.
    return provideSessionStore(module, applicationProvider.get());
  }

  public static SessionStoreFactory create(AppModule2 module,
      javax.inject.Provider<Application> applicationProvider) {
    return new SessionStoreFactory(module, applicationProvider);
  }

  public static com.jakewharton.disklrucache.DiskLruCache provideSessionStore(AppModule2 instance, Application application) {
    // A null DiskLruCache from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiskLruCache(application));
  }
}
