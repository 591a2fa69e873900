/*
 * Adds VcpPreviewFragment to the injector factory map, so a dispatching injector can build its
 * subcomponent and inject it.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.launchflow.vcw_preview.VcpPreviewFragment;

@Module(subcomponents = FragmentModule_ContributesVcpPreviewFragment.VcpPreviewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributesVcpPreviewFragment {
  private FragmentModule_ContributesVcpPreviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VcpPreviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VcpPreviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VcpPreviewFragmentSubcomponent extends AndroidInjector<VcpPreviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VcpPreviewFragment> {
    }
  }
}
