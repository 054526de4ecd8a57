/*
 * Supplies a Cache of WSUnpaidDebt lists from AppModule2.provideUnpaidDebtCache. Unlike the other
 * cache factories here, it takes no Gson or DiskLruCache, so get() needs only the module.
 */
package app.di2;

import com.bravabex.data.cache.Cache;
import com.bravabex.data.debt.api.WSUnpaidDebt;

import java.util.List;

public final class UnpaidDebtsCacheFactory implements dagger.internal.Factory<Cache<List<WSUnpaidDebt>>> {
  private final AppModule2 module;

  public UnpaidDebtsCacheFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Cache<List<WSUnpaidDebt>> get() {
    return provideUnpaidDebtsCache(module);
  }

  public static UnpaidDebtsCacheFactory create(AppModule2 module) {
    return new UnpaidDebtsCacheFactory(module);
  }

  public static Cache<List<WSUnpaidDebt>> provideUnpaidDebtsCache(AppModule2 instance) {
    // A null cache from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUnpaidDebtCache());
  }
}
