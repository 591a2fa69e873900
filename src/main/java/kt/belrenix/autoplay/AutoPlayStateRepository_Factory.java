package kt.belrenix.autoplay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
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
public final class AutoPlayStateRepository_Factory implements Factory<AutoPlayStateRepository> {
  @Override
  public AutoPlayStateRepository get() {
    return newInstance();
  }

  public static AutoPlayStateRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoPlayStateRepository newInstance() {
    return new AutoPlayStateRepository();
  }

  private static final class InstanceHolder {
    private static final AutoPlayStateRepository_Factory INSTANCE = new AutoPlayStateRepository_Factory();
  }
}
