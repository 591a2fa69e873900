/*
 * Assembles a HandshakeRepository for the object graph. get() pulls one value from each of the
 * four providers and passes them, with the AppModule, to the static handShakeRepository helper,
 * which delegates to the module and rejects null. The providers are stored at construction and
 * resolved only when get() runs, so the dependencies are created on demand. create() and the
 * constructor are two equivalent ways to build the factory.
 */
package io.belrenix.pop_app_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;
import io.belrenix.pop_app_android.repositories.HandshakeRepository;
import io.belrenix.pop_app_android.repositories.PopMapsRepository;

import javax.inject.Provider;

import kt.belrenix.common.repositories.ResourcesRepository;
import kt.belrenix.server.NetworkClient;

/**
 * Builds HandshakeRepository from AppModule and four dependencies supplied through providers.
 */
public final class AppModule_HandShakeRepositoryFactory implements Factory<HandshakeRepository> {
  private final AppModule module;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<AppResourceRepository> appResourceRepositoryProvider;

  private final Provider<PopMapsRepository> popMapsRepositoryProvider;

  private final Provider<ResourcesRepository> resourcesRepositoryProvider;

  public AppModule_HandShakeRepositoryFactory(
      AppModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.appResourceRepositoryProvider = appResourceRepositoryProvider;
    this.popMapsRepositoryProvider = popMapsRepositoryProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
  }

  @Override
  public HandshakeRepository get() {
    // Arguments are fetched left to right: network client, app resource, pop maps, then resources.
    // Each provider is called on every get(), so unscoped dependencies arrive as new objects each
    // time.
    return handShakeRepository(
        module,
        networkClientProvider.get(),
        appResourceRepositoryProvider.get(),
        popMapsRepositoryProvider.get(),
        resourcesRepositoryProvider.get());
  }

  public static AppModule_HandShakeRepositoryFactory create(
      AppModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<AppResourceRepository> appResourceRepositoryProvider,
      Provider<PopMapsRepository> popMapsRepositoryProvider,
      Provider<ResourcesRepository> resourcesRepositoryProvider) {
    return new AppModule_HandShakeRepositoryFactory(module, networkClientProvider, appResourceRepositoryProvider, popMapsRepositoryProvider, resourcesRepositoryProvider);
  }

  /**
   * The static form lets callers that already hold the four values invoke the module directly,
   * without the Provider wrappers. Its argument order matches the module's handShakeRepository
   * method.
   */
  public static HandshakeRepository handShakeRepository(
      AppModule instance,
      NetworkClient networkClient,
      AppResourceRepository appResourceRepository,
      PopMapsRepository popMapsRepository,
      ResourcesRepository resourcesRepository) {
    // A null from the module method surfaces here as a NullPointerException, not later as a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.handShakeRepository(networkClient, appResourceRepository, popMapsRepository, resourcesRepository));
  }
}
