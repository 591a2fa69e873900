/*
 * Registers an injector for HomeLanguageChoiceFragment. The module binds the factory of its
 * subcomponent into Dagger's class-keyed map of injector factories, and a dispatching injector
 * looks up the fragment's class in that map to build the subcomponent and fill its @Inject
 * members.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage.HomeLanguageChoiceFragment;

@Module(subcomponents = FragmentModule_ContributesLangPackChooseFragment.HomeLanguageChoiceFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesLangPackChooseFragment {
  private FragmentModule_ContributesLangPackChooseFragment() {}

  /**
   * The map key is HomeLanguageChoiceFragment.class, and a second binding with the same key in one
   * component is a Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeLanguageChoiceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeLanguageChoiceFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeLanguageChoiceFragmentSubcomponent extends AndroidInjector<HomeLanguageChoiceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeLanguageChoiceFragment> {
    }
  }
}
