/*
 * Registers SwipeHomeFragment for injection: its class keys an entry in the injector factory map,
 * and that entry's value builds the nested subcomponent.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.home.SwipeHomeFragment;

@Module(subcomponents = FragmentModule_ContributesSwipeHomeFragment.SwipeHomeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesSwipeHomeFragment {
  private FragmentModule_ContributesSwipeHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SwipeHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SwipeHomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SwipeHomeFragmentSubcomponent extends AndroidInjector<SwipeHomeFragment> {
    /**
     * This interface needs no methods of its own, because create(SwipeHomeFragment) comes from
     * AndroidInjector.Factory and returns the subcomponent used for one injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SwipeHomeFragment> {
    }
  }
}
