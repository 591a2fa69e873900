/*
 * Dagger module in which each abstract method, marked @ContributesAndroidInjector, makes
 * dagger-android generate a subcomponent that injects the returned activity type. Its factory is
 * bound into a map keyed by that class, and injection later looks the class up in that map.
 */
package io.belrenix.pop_app_android.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.belrenix.pop_app_android.v2.cameraflow.CameraActivity
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity
import io.belrenix.pop_app_android.v2.homeflow.home.HomeActivity
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchActivity
import io.belrenix.pop_app_android.v2.mapflow.MapActivity
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketplaceActivity

@Module
abstract class ActivityModule {
    /**
     * Dagger never calls these methods and uses only the return type, so a method's name has no
     * effect on which activity is injected.
     */
    @ContributesAndroidInjector
    abstract fun contributesVideoFullscreenActivity(): VideoFullscreenActivity

    @ContributesAndroidInjector
    abstract fun contributesTensorFlowCameraActivity(): CameraActivity

    @ContributesAndroidInjector
    abstract fun contributesMapActivity(): MapActivity

    @ContributesAndroidInjector
    abstract fun contributesMarketplaceActivity(): MarketplaceActivity

    @ContributesAndroidInjector
    abstract fun contributesHomeActivity(): HomeActivity
    @ContributesAndroidInjector
    abstract fun contributesLaunchActivity(): LaunchActivity
}
