/*
 * Dagger members injector that fills one field of BaseActivity. injectMembers takes a factory from
 * the provider on each call and hands it to the static injectViewModelFactory.
 */
package io.belrenix.pop_app_android.v2;

import dagger.MembersInjector;

import io.belrenix.pop_app_android.di.ViewModelFactory;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelFactory viewModelFactory) {
    // Plain field write from another class in the same package, so viewModelFactory cannot be
    // private in BaseActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
