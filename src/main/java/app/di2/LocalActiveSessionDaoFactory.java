/*
 * Supplies the LocalActiveSessionDao by passing a BravabexDatabase to
 * AppModule2.provideActiveSessionDao; get() resolves the database and the static method makes the
 * call.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.db.BravabexDatabase;
import com.bravabex.data.session.dao.LocalActiveSessionDao;
import javax.inject.Provider;

public final class LocalActiveSessionDaoFactory implements Factory<LocalActiveSessionDao> {
    private final AppModule2 databaseModule;
    /**
     * Resolved on every get(), so how often a BravabexDatabase is created follows the scope of
     * this provider, not this class.
     */
    private final Provider<BravabexDatabase> databaseProvider;

    public LocalActiveSessionDaoFactory(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        this.databaseModule = databaseModule2;
        this.databaseProvider = provider;
    }

    public static LocalActiveSessionDaoFactory create(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        return new LocalActiveSessionDaoFactory(databaseModule2, provider);
    }

    public static LocalActiveSessionDao provideLocalActiveSessionDao(AppModule2 databaseModule2, BravabexDatabase database) {
        // checkNotNull throws NullPointerException on a null DAO from the module.
        return Preconditions.checkNotNull(databaseModule2.provideActiveSessionDao(database));
    }

    @Override
    public LocalActiveSessionDao get() {
        return provideLocalActiveSessionDao(this.databaseModule, this.databaseProvider.get());
    }
}
