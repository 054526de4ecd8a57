/*
 * Obtains a MasSessionOperationDAO from a BravabexDatabase through
 * AppModule2.provideMasOperationDao, resolving the database provider on each get() and
 * null-checking the module's result before returning it.
 */
package app.di2;

import com.bravabex.data.db.BravabexDatabase;
import com.bravabex.data.session.MasSessionOperationDAO;

public final class SessionOperationDaoFactory implements dagger.internal.Factory<MasSessionOperationDAO> {
  private final AppModule2 module;

  private final javax.inject.Provider<BravabexDatabase> databaseProvider;

  public SessionOperationDaoFactory(AppModule2 module,
      javax.inject.Provider<BravabexDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MasSessionOperationDAO get() {
    return provideSessionOperationDao(module, databaseProvider.get());
  }

  public static SessionOperationDaoFactory create(AppModule2 module,
      javax.inject.Provider<BravabexDatabase> databaseProvider) {
    return new SessionOperationDaoFactory(module, databaseProvider);
  }

  public static MasSessionOperationDAO provideSessionOperationDao(AppModule2 instance,
      BravabexDatabase database) {
    // The module method called here is provideMasOperationDao; a null return raises
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMasOperationDao(database));
  }
}
