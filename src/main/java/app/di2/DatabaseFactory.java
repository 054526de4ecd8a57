/*
 * Supplies the BravabexDatabase from AppModule2, given a Context pulled from its provider on each
 * get() call. The DAO factories in this package take a BravabexDatabase provider as their input.
 */
package app.di2;

import android.content.Context;

import com.bravabex.data.db.BravabexDatabase;

public final class DatabaseFactory implements dagger.internal.Factory<BravabexDatabase> {
  private final AppModule2 module;

  private final javax.inject.Provider<Context> contextProvider;

  public DatabaseFactory(AppModule2 module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BravabexDatabase get() {
    // Each call goes back to the module, and this class keeps no database instance of its own.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(AppModule2 module, javax.inject.Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  /**
   * The database is created by the module's provideBravabexDatabase.
   */
  public static BravabexDatabase provideDatabase(AppModule2 instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBravabexDatabase(context));
  }
}
