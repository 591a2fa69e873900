package kt.belrenix.common.schedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class SchedulersProvider_Factory implements Factory<SchedulersProvider> {
  @Override
  public SchedulersProvider get() {
    return newInstance();
  }

  public static SchedulersProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulersProvider newInstance() {
    return new SchedulersProvider();
  }

  private static final class InstanceHolder {
    private static final SchedulersProvider_Factory INSTANCE = new SchedulersProvider_Factory();
  }
}
