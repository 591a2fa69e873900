/*
 * Supplies one NetworkClient and one MarketPlaceNetworkClient per AppComponent; @Singleton makes
 * every injection site share the instance created on first request.
 */
package io.belrenix.pop_app_android.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kt.belrenix.marketplace.MarketPlaceNetworkClient
import kt.belrenix.server.NetworkClient

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun providesNetworkClient(): NetworkClient {
        return NetworkClient()
    }

    @Provides
    @Singleton
    fun providesMarketPlaceNetworkClient(): MarketPlaceNetworkClient {
        return MarketPlaceNetworkClient()
    }
}
