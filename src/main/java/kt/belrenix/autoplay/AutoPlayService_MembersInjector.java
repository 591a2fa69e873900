package kt.belrenix.autoplay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class AutoPlayService_MembersInjector implements MembersInjector<AutoPlayService> {
  private final Provider<AutoPlayLocationViewModel> viewModelProvider;

  public AutoPlayService_MembersInjector(Provider<AutoPlayLocationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AutoPlayService> create(
      Provider<AutoPlayLocationViewModel> viewModelProvider) {
    return new AutoPlayService_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AutoPlayService instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("kt.belrenix.autoplay.AutoPlayService.viewModel")
  public static void injectViewModel(AutoPlayService instance,
      AutoPlayLocationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
