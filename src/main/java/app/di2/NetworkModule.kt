/*
 * Builds the app's network stack. OkHttp clients, Gson instances, Retrofit instances and Retrofit
 * service proxies are each made from the arguments passed in. provideOkHttpClient makes the base
 * client with fixed timeouts. addHeadersInterceptor and provideAuthenticatedClient copy that base
 * client and layer interceptors on top. Each Retrofit method pairs a client and a Gson with a base
 * URL read from string resources and a call adapter. Every provideXxxApi method then turns
 * whichever Retrofit it is given into a service proxy, so the caller decides the wiring and
 * nothing is cached between calls.
 */
package app.di2

import android.content.Context
import app.config.ApiKeyProvider
import app.util.NetworkConnectivityChecker
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bravabex.data.account.BravabexApiAuthHandler
import com.bravabex.data.account.BravabexApiAuthProvider
import com.bravabex.data.account.PromoCodeApi
import com.bravabex.data.account.api.AccountApi
import com.bravabex.data.account.api.AddressApi
import com.bravabex.data.asset.api.AssetsFrontApi
import com.bravabex.data.car.CarApi
import com.bravabex.data.commons.gson.ThreeTenBpAdapterFactory
import com.bravabex.data.commons.network.AuthorizationInterceptor
import com.bravabex.data.commons.network.HeadersInterceptor
import com.bravabex.data.debt.api.DebtApi
import com.bravabex.data.event.api.EventApi
import com.bravabex.data.expensereport.ExpenseReportApi
import com.bravabex.data.fps.FpsResourcesApi
import com.bravabex.data.handsfree.api.OnDemandApi
import com.bravabex.data.httplogging.HttpLoggingDao
import com.bravabex.data.mas.api.MASSpecsApi
import com.bravabex.data.okhttp.InternalLoggingInterceptor
import com.bravabex.data.onstreet.OnStreetApi
import com.bravabex.data.order.api.OrderApi
import com.bravabex.data.places.api.PlacesApi
import com.bravabex.data.quote.api.AuthenticatedQuoteApi
import com.bravabex.data.quote.api.QuoteApi
import com.bravabex.data.right.api.RightApi
import com.bravabex.data.session.api.SessionApi
import com.bravabex.data.subscription.SubscriptionApi
import com.bravabex.data.support.api.SupportApi
import com.bravabex.data.util.RXErrorHandlingCallAdapterFactory
import com.bravabex.live.R
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The class has no fields, so every call returns a new object. Reusing one client or Retrofit
 * across APIs is left to whoever calls these methods.
 */
class NetworkModule {

    // The logging interceptor is accepted but not attached to this client.
    fun provideOkHttpClient(
        interceptor: Interceptor,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .callTimeout(20, TimeUnit.SECONDS)
            .build()

    /**
     * newBuilder copies the base client's timeouts and adds headersInterceptor after any
     * interceptors the base already has. The base client itself is left without it, so both
     * clients can be used side by side.
     */
    fun addHeadersInterceptor(
        baseClient: OkHttpClient,
        headersInterceptor: HeadersInterceptor,
    ): OkHttpClient =
        baseClient.newBuilder()
            .addInterceptor(headersInterceptor)
            .build()

    /**
     * The first map is built once from fixed values. Accept-Language is read from resources here,
     * so a locale change after this call does not reach the interceptor. The x-api-key entry is a
     * lambda over apiKeyProvider, so the key itself is not read in this method.
     */
    fun provideHeadersInterceptor(
        context: Context,
    ): HeadersInterceptor {
        // A new ApiKeyProvider is made per call and is captured by the lambda below, so it lives
        // as long as the returned interceptor.
        val apiKeyProvider = ApiKeyProvider(context)
        return HeadersInterceptor(
            mapOf(
                "User-Agent" to "Parkway Android / 5.6.0.20240628152729",
                "Accept-Language" to context.getString(R.string.language_code),
            ),
            mapOf("x-api-key" to { apiKeyProvider.getApiKey() }),
        )
    }

    /**
     * The Gson passed in decides parsing. provideGson registers ThreeTenBpAdapterFactory and
     * provideDefaultGson does not, so passing the default one loses whatever types that factory
     * handles.
     */
    fun provideBravabexRetrofit(
        context: Context,
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_bravabex_endpoint))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

    /**
     * This is the same as provideBravabexRetrofit except for the call adapter. Failures here pass
     * through RXErrorHandlingCallAdapterFactory, so which Retrofit an API is created from decides
     * how its errors arrive.
     */
    fun provideBravabexRetrofitWithRxErrors(
        context: Context,
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_bravabex_endpoint))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RXErrorHandlingCallAdapterFactory())
            .client(okHttpClient)
            .build()

    /**
     * This differs from provideBravabexRetrofit only in base URL. Retrofit rejects a base URL whose
     * path does not end in '/', so the resource value must keep the trailing slash.
     */
    fun provideStaticsRetrofit(
        context: Context,
        okHttpClient: OkHttpClient,
        gson: Gson,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_statics_endpoint))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

    /**
     * OkHttp runs application interceptors in the order they are added, so
     * AuthorizationInterceptor sees each request after the headers are set. The provider and
     * handler are passed as method references, not as objects. Passing a client from
     * addHeadersInterceptor as baseClient would put headersInterceptor in the chain twice.
     */
    fun provideAuthenticatedClient(
        baseClient: OkHttpClient,
        headersInterceptor: HeadersInterceptor,
        bravabexApiAuthProvider: BravabexApiAuthProvider,
        bravabexApiEventHandler: BravabexApiAuthHandler,
        networkWrapper: NetworkConnectivityChecker,
    ): OkHttpClient =
        baseClient.newBuilder()
            .addInterceptor(headersInterceptor)
            .addInterceptor(
                AuthorizationInterceptor(
                    bravabexApiAuthProvider::getCachedAuthorization,
                    bravabexApiAuthProvider::requestNewAuthorization,
                    bravabexApiEventHandler::onAuthStatus,
                    networkWrapper,
                ),
            )
            .build()

    /**
     * Use this Gson, not provideDefaultGson, for any Retrofit whose APIs carry types handled by
     * ThreeTenBpAdapterFactory.
     */
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(ThreeTenBpAdapterFactory)
        .create()

    /**
     * Like every provideXxxApi method below, this returns a proxy built by the given Retrofit. The
     * base URL, the call adapter and the client, and with it whether requests are authorized, all
     * come from that Retrofit.
     */
    fun provideAssetsFrontApi(
        retrofit: Retrofit,
    ): AssetsFrontApi = retrofit.create(AssetsFrontApi::class.java)

    fun provideQuoteApi(retrofit: Retrofit): QuoteApi
        = retrofit.create(QuoteApi::class.java)

    fun provideRightApi(retrofit: Retrofit): RightApi
        = retrofit.create(RightApi::class.java)

    fun provideSessionApi(retrofit: Retrofit): SessionApi
        = retrofit.create(SessionApi::class.java)

    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi
        = retrofit.create(SubscriptionApi::class.java)

    /**
     * This is a plain Gson with no registered adapter factories.
     */
    fun provideDefaultGson(): Gson = GsonBuilder().create()

    fun provideAddressApi(retrofit: Retrofit): AddressApi =
        retrofit.create(AddressApi::class.java)

    fun provideAuthenticatedQuoteApi(retrofit: Retrofit): AuthenticatedQuoteApi =
        retrofit.create(AuthenticatedQuoteApi::class.java)

    fun provideCarApi(retrofit: Retrofit): CarApi =
        retrofit.create(CarApi::class.java)

    fun provideDebtApi(retrofit: Retrofit): DebtApi =
        retrofit.create(DebtApi::class.java)

    fun provideEventApi(retrofit: Retrofit): EventApi =
        retrofit.create(EventApi::class.java)

    fun provideExpenseReportApi(retrofit: Retrofit): ExpenseReportApi =
        retrofit.create(ExpenseReportApi::class.java)

    fun provideFpsResourcesApi(retrofit: Retrofit): FpsResourcesApi =
        retrofit.create(FpsResourcesApi::class.java)

    fun provideMasSpecsApi(retrofit: Retrofit): MASSpecsApi =
        retrofit.create(MASSpecsApi::class.java)

    /**
     * A new HttpLoggingDao is built from the context on each call.
     */
    fun provideHttpLoggingInterceptor(
        context: Context
    ): Interceptor = InternalLoggingInterceptor(httpLoggingDao = HttpLoggingDao(context))

    fun provideAccountApi(retrofit: Retrofit): AccountApi =
        retrofit.create(AccountApi::class.java)

    fun provideSupportApi(retrofit: Retrofit): SupportApi =
        retrofit.create(SupportApi::class.java)

    fun provideOnStreetApi(retrofit: Retrofit): OnStreetApi =
        retrofit.create(OnStreetApi::class.java)

    fun provideOnDemandApi(retrofit: Retrofit): OnDemandApi =
        retrofit.create(OnDemandApi::class.java)

    fun provideOrderApi(retrofit: Retrofit): OrderApi =
        retrofit.create(OrderApi::class.java)

    fun providePlacesApi(retrofit: Retrofit): PlacesApi =
        retrofit.create(PlacesApi::class.java)

    fun providePromoCodeApi(retrofit: Retrofit): PromoCodeApi =
        retrofit.create(PromoCodeApi::class.java)

    /**
     * Places.createClient throws IllegalStateException unless Places has been initialized first,
     * so this must run after that setup.
     */
    fun providePlacesClient(context: Context): PlacesClient =
        Places.createClient(context)
}
