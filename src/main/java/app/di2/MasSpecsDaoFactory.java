/*
 * Obtains a MasSpecsDao from a BravabexDatabase through AppModule2.provideMasSpecsDao, resolving
 * the database provider on every get() and null-checking the result.
 */
package app.di2;

import com.bravabex.data.db.BravabexDatabase;
import com.bravabex.data.mas.dao.MasSpecsDao;

public final class MasSpecsDaoFactory implements dagger.internal.Factory<MasSpecsDao> {
  private final AppModule2 module;

  private final javax.inject.Provider<BravabexDatabase> databaseProvider;

  public MasSpecsDaoFactory(AppModule2 module, javax.inject.Provider<BravabexDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MasSpecsDao get() {
    return provideMasSpecsDao(module, databaseProvider.get());
  }

  public static MasSpecsDaoFactory create(AppModule2 module,
      javax.inject.Provider<BravabexDatabase> databaseProvider) {
    return new MasSpecsDaoFactory(module, databaseProvider);
  }

  public static MasSpecsDao provideMasSpecsDao(AppModule2 instance, BravabexDatabase database) {
    // This static method can be called without a factory instance when a database is already at
    // hand, and it applies the same null check as get().
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMasSpecsDao(database));
  }
}
