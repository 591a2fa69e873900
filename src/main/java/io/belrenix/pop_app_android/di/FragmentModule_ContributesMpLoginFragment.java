/*
 * Registers MpLoginFragment with dagger.android, so that injecting it resolves its @Inject members
 * through a subcomponent of its own.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.marketplaceflow.MpLoginFragment;

@Module(subcomponents = FragmentModule_ContributesMpLoginFragment.MpLoginFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesMpLoginFragment {
  private FragmentModule_ContributesMpLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MpLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MpLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MpLoginFragmentSubcomponent extends AndroidInjector<MpLoginFragment> {
    /**
     * The factory's create method takes the fragment instance, so the subcomponent can bind that
     * instance as an injectable value.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MpLoginFragment> {
    }
  }
}
