package io.belrenix.pop_app_android.di

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ResourcesModule {

    /**
     * Unscoped: each request gets a new, empty Bundle, where a view model keeps its view state
     * (HomeViewModel's list position).
     */
    @Provides
    fun provideBundle(): Bundle = Bundle()
}
