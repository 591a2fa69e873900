/*
 * Generates an injector subcomponent for AutoPlayLocationService, so that service can receive
 * AppComponent bindings when it requests injection.
 */
package io.belrenix.pop_app_android.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun providesAutoPlayService(): AutoPlayLocationService
}
