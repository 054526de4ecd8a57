/*
 * Obtains an OrderDao from a BravabexDatabase through AppModule2.provideOrderDao, resolving the
 * database provider on every get() and null-checking the module's result before returning it.
 */
package app.di2;

import com.bravabex.data.db.BravabexDatabase;
import com.bravabex.data.order.dao.OrderDao;

public final class OrderDaoFactory implements dagger.internal.Factory<OrderDao> {
  private final AppModule2 module;

  private final javax.inject.Provider<BravabexDatabase> databaseProvider;

  public OrderDaoFactory(AppModule2 module, javax.inject.Provider<BravabexDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderDao get() {
    return provideOrderDao(module, databaseProvider.get());
  }

  public static OrderDaoFactory create(AppModule2 module,
      javax.inject.Provider<BravabexDatabase> databaseProvider) {
    return new OrderDaoFactory(module, databaseProvider);
  }

  public static OrderDao provideOrderDao(AppModule2 instance, BravabexDatabase database) {
    // This static method can be called without a factory instance when a database is already at
    // hand.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrderDao(database));
  }
}
