/*
 * Supplies the ExpenseReportApi by passing Retrofit to NetworkModule.provideExpenseReportApi; the
 * constructor and create() only store the module and provider, and the work happens on get().
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.bravabex.data.expensereport.ExpenseReportApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ExpenseReportApiFactory implements Factory<ExpenseReportApi> {
    private final NetworkModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public ExpenseReportApiFactory(NetworkModule apiModule2, Provider<Retrofit> provider) {
        this.apiModule = apiModule2;
        this.retrofitProvider = provider;
    }

    public static ExpenseReportApiFactory create(NetworkModule apiModule2, Provider<Retrofit> provider) {
        return new ExpenseReportApiFactory(apiModule2, provider);
    }

    public static ExpenseReportApi provideExpenseReportApi(NetworkModule apiModule2, Retrofit retrofit) {
        // A null ExpenseReportApi from the module makes checkNotNull throw, so the failure shows
        // at injection rather than at first use.
        return Preconditions.checkNotNull(apiModule2.provideExpenseReportApi(retrofit));
    }

    @Override
    public ExpenseReportApi get() {
        return provideExpenseReportApi(this.apiModule, this.retrofitProvider.get());
    }
}
