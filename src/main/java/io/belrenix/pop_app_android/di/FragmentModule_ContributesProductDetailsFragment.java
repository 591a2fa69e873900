/*
 * Makes ProductDetailsFragment injectable through dagger.android. The module declares one
 * subcomponent and adds that subcomponent's factory to the class-keyed injector map.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.marketplaceflow.ProductDetailsFragment;

@Module(subcomponents = FragmentModule_ContributesProductDetailsFragment.ProductDetailsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesProductDetailsFragment {
  private FragmentModule_ContributesProductDetailsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductDetailsFragmentSubcomponent extends AndroidInjector<ProductDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailsFragment> {
    }
  }
}
