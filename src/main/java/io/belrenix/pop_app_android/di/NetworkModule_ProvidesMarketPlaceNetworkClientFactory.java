/*
 * Adapts NetworkModule's provider method to Dagger's Factory interface, so a component can get a
 * MarketPlaceNetworkClient through get, which forwards to the static helper on every call.
 */
package io.belrenix.pop_app_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kt.belrenix.marketplace.MarketPlaceNetworkClient;

public final class NetworkModule_ProvidesMarketPlaceNetworkClientFactory implements Factory<MarketPlaceNetworkClient> {
  private final NetworkModule module;

  public NetworkModule_ProvidesMarketPlaceNetworkClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public MarketPlaceNetworkClient get() {
    return providesMarketPlaceNetworkClient(module);
  }

  public static NetworkModule_ProvidesMarketPlaceNetworkClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesMarketPlaceNetworkClientFactory(module);
  }

  public static MarketPlaceNetworkClient providesMarketPlaceNetworkClient(NetworkModule module) {
    // This throws NullPointerException if the module returns null. Nothing is cached here, so
    // reusing a single instance depends on how the component wraps this factory.
    return Preconditions.checkNotNullFromProvides(module.providesMarketPlaceNetworkClient());
  }
}
