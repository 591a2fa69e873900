/*
 * Injects an AutoPlayLocationService that already exists. injectMembers takes one
 * AutoPlayLocationViewModel from the held provider and hands it to injectViewModel, which writes
 * it straight into the service's viewModel field.
 */
package io.belrenix.pop_app_android.v2.mapflow.autoplay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoPlayLocationService_MembersInjector implements MembersInjector<AutoPlayLocationService> {
  private final Provider<AutoPlayLocationViewModel> viewModelProvider;

  public AutoPlayLocationService_MembersInjector(
      Provider<AutoPlayLocationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AutoPlayLocationService> create(
      Provider<AutoPlayLocationViewModel> viewModelProvider) {
    return new AutoPlayLocationService_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AutoPlayLocationService instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AutoPlayLocationService instance,
      AutoPlayLocationViewModel viewModel) {
    // The field is assigned directly, so it must stay visible from this package and be non-final
    // for this line to compile.
    instance.viewModel = viewModel;
  }
}
