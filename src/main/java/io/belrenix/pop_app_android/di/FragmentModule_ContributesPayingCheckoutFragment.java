/*
 * Binds the subcomponent factory for PayingCheckoutFragment into the injector map, keyed by that
 * fragment's class, so the fragment can be field-injected.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.marketplaceflow.PayingCheckoutFragment;

@Module(subcomponents = FragmentModule_ContributesPayingCheckoutFragment.PayingCheckoutFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesPayingCheckoutFragment {
  private FragmentModule_ContributesPayingCheckoutFragment() {}

  /**
   * Lookup uses the fragment's exact class, so a subclass of PayingCheckoutFragment does not match
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PayingCheckoutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PayingCheckoutFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PayingCheckoutFragmentSubcomponent extends AndroidInjector<PayingCheckoutFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayingCheckoutFragment> {
    }
  }
}
