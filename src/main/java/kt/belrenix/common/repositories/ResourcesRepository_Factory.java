package kt.belrenix.common.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import kt.belrenix.common.schedulers.SchedulersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourcesRepository_Factory implements Factory<ResourcesRepository> {
  private final Provider<SchedulersProvider> schedulersProvider;

  public ResourcesRepository_Factory(Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ResourcesRepository get() {
    return newInstance(schedulersProvider.get());
  }

  public static ResourcesRepository_Factory create(Provider<SchedulersProvider> schedulersProvider) {
    return new ResourcesRepository_Factory(schedulersProvider);
  }

  public static ResourcesRepository newInstance(SchedulersProvider schedulers) {
    return new ResourcesRepository(schedulers);
  }
}
