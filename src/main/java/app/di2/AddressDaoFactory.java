/*
 * Supplies the AddressDao by asking AppModule2.provideAddressDao for it from a BravabexDatabase;
 * get() pulls the database from its provider and the static method makes the call.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.account.dao.AddressDao;
import com.bravabex.data.db.BravabexDatabase;
import javax.inject.Provider;

public final class AddressDaoFactory implements Factory<AddressDao> {
    private final AppModule2 databaseModule;
    private final Provider<BravabexDatabase> databaseProvider;

    public AddressDaoFactory(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        this.databaseModule = databaseModule2;
        this.databaseProvider = provider;
    }

    public static AddressDaoFactory create(AppModule2 databaseModule2, Provider<BravabexDatabase> provider) {
        return new AddressDaoFactory(databaseModule2, provider);
    }

    public static AddressDao provideAddressDao(AppModule2 databaseModule2, BravabexDatabase database) {
        // checkNotNull turns a null DAO into a NullPointerException at injection time, before any
        // query could run against it.
        return Preconditions.checkNotNull(databaseModule2.provideAddressDao(database));
    }

    @Override
    public AddressDao get() {
        return provideAddressDao(this.databaseModule, this.databaseProvider.get());
    }
}
