/*
 * Wires MarketplaceActivity into dagger.android by storing the subcomponent factory in a map keyed
 * by the activity class. The subcomponent then injects each new MarketplaceActivity instance.
 */
package io.belrenix.pop_app_android.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivity;

/**
 * This is a dagger.android module.
 */
@dagger.Module(subcomponents = ActivityModule_ContributesMarketplaceActivity.MarketplaceActivitySubcomponent.class)
public abstract class ActivityModule_ContributesMarketplaceActivity {
  private ActivityModule_ContributesMarketplaceActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MarketplaceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MarketplaceActivitySubcomponent.Factory builder);

  /**
   * It declares no modules, so every binding the activity needs must come from the enclosing
   * component.
   */
  @Subcomponent
  public interface MarketplaceActivitySubcomponent extends AndroidInjector<MarketplaceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MarketplaceActivity> {}
  }
}
