/*
 * Makes DocumentsFragment injectable via dagger.android by binding its subcomponent factory into
 * the injector map under DocumentsFragment.class. That subcomponent then supplies the fragment's
 * fields.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.homeflow.accounts.DocumentsFragment;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = FragmentModule_ContributesDocumentsFragment.DocumentsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesDocumentsFragment {
  /**
   * The private constructor means the class serves only as a holder of Dagger annotations.
   */
  private FragmentModule_ContributesDocumentsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DocumentsFragmentSubcomponent extends AndroidInjector<DocumentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentsFragment> {}
  }
}
