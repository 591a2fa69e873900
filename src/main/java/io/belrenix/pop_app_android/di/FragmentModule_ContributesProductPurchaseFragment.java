/*
 * Registers the injector for ProductPurchaseFragment by tying the fragment class to its
 * subcomponent factory in Dagger's multibound map.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.marketplaceflow.ProductPurchaseFragment;

@Module(subcomponents = FragmentModule_ContributesProductPurchaseFragment.ProductPurchaseFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesProductPurchaseFragment {
  private FragmentModule_ContributesProductPurchaseFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProductPurchaseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductPurchaseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductPurchaseFragmentSubcomponent extends AndroidInjector<ProductPurchaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductPurchaseFragment> {
    }
  }
}
