/*
 * Binds the NavManager interface to NavManagerImpl in the singleton component. Every class that
 * injects NavManager therefore shares one NavManagerImpl instance.
 */
package io.belrenix.pop_app_android.di

import dagger.Binds
import dagger.Module

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.belrenix.pop_app_android.navigation.entities.NavManager
import io.belrenix.pop_app_android.navigation.entities.NavManagerImpl

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationModule {

    @Singleton
    @Binds
    internal abstract fun bindNavManager(navManagerImpl: NavManagerImpl): NavManager
}
