/*
 * Supplies the QuabeVioDao by passing a BravabexDatabase to AppModule2.provideQuabeVioDao; get()
 * resolves the database from its provider and the static method makes the call and the null check.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.account.dao.QuabeVioDao;
import com.bravabex.data.db.BravabexDatabase;
import javax.inject.Provider;

/**
 * Binds QuabeVioDao; QuabeVioState and QuabeVioSource reach card data through the
 * repository, not through this DAO.
 */
public final class QuabeVioDaoFactory implements Factory<QuabeVioDao> {
    /**
     * Held for the factory's lifetime and reused on each get(); only the database provider is
     * asked anew.
     */
    private final AppModule2 databaseModule;
    private final Provider<BravabexDatabase> databaseProvider;

    public QuabeVioDaoFactory(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        this.databaseModule = databaseModule2;
        this.databaseProvider = provider;
    }

    public static QuabeVioDaoFactory create(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        return new QuabeVioDaoFactory(databaseModule2, provider);
    }

    public static QuabeVioDao provideQuabeVioDao(AppModule2 databaseModule2, BravabexDatabase database) {
        // A null DAO from the module makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(databaseModule2.provideQuabeVioDao(database));
    }

    @Override
    public QuabeVioDao get() {
        return provideQuabeVioDao(this.databaseModule, this.databaseProvider.get());
    }
}
