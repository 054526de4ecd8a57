/*
 * Builds a Cache of WSApiGDPRAgreement from a Gson and a DiskLruCache through AppModule2's
 * provideGdprAgreementCache. It has the same shape as the paged order and vehicle cache factories
 * and differs only in its element type and the module method it calls.
 */
package app.di2;

import com.google.gson.Gson;
import com.bravabex.data.account.api.WSApiGDPRAgreement;
import com.bravabex.data.cache.Cache;

public final class GdprAgreementCacheFactory implements dagger.internal.Factory<Cache<WSApiGDPRAgreement>> {
  private final AppModule2 module;

  private final javax.inject.Provider<Gson> gsonProvider;

  /**
   * Supplies the DiskLruCache that is handed to the module as the second argument.
   */
  private final javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider;

  public GdprAgreementCacheFactory(AppModule2 module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Cache<WSApiGDPRAgreement> get() {
    // Gson is obtained before the DiskLruCache, which matches the parameter order of the module
    // method.
    return provideGdprAgreementCache(module, gsonProvider.get(), sessionProvider.get());
  }

  public static GdprAgreementCacheFactory create(AppModule2 module, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<com.jakewharton.disklrucache.DiskLruCache> sessionProvider) {
    return new GdprAgreementCacheFactory(module, gsonProvider, sessionProvider);
  }

  public static Cache<WSApiGDPRAgreement> provideGdprAgreementCache(AppModule2 instance,
      Gson gson, com.jakewharton.disklrucache.DiskLruCache session) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGdprAgreementCache(gson, session));
  }
}
