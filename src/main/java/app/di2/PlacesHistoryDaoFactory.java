/*
 * Supplies the PlacesHistoryDao by asking AppModule2.providePlacesHistoryDao for it from a
 * BravabexDatabase, the same database input used for the address and session DAOs.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.db.BravabexDatabase;
import com.bravabex.data.places.dao.PlacesHistoryDao;
import javax.inject.Provider;

public final class PlacesHistoryDaoFactory implements Factory<PlacesHistoryDao> {
    private final AppModule2 databaseModule;
    private final Provider<BravabexDatabase> databaseProvider;

    public PlacesHistoryDaoFactory(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        this.databaseModule = databaseModule2;
        this.databaseProvider = provider;
    }

    public static PlacesHistoryDaoFactory create(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        return new PlacesHistoryDaoFactory(databaseModule2, provider);
    }

    public static PlacesHistoryDao providePlacesHistoryDao(AppModule2 databaseModule2, BravabexDatabase database) {
        // Throws NullPointerException when the module returns null, so DAO consumers never see a
        // null reference from this binding.
        return Preconditions.checkNotNull(databaseModule2.providePlacesHistoryDao(database));
    }

    @Override
    public PlacesHistoryDao get() {
        // The database comes from its provider at call time, and no DAO is cached between calls.
        return providePlacesHistoryDao(this.databaseModule, this.databaseProvider.get());
    }
}
