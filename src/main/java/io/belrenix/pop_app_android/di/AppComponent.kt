/*
 * Root singleton component that joins every listed module into one graph. The Builder must receive
 * the Application before build(), and inject(app) then fills the DaggerApplication's fields.
 */
package io.belrenix.pop_app_android.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AndroidSupportInjectionModule::class,
        PresentationModule::class,
        ActivityModule::class,
        FragmentModule::class,
        AppModule::class,
        NetworkModule::class,
        ServiceModule::class,
        BluetoothModule::class,
        ResourcesModule::class
    ]
)
interface AppComponent : AndroidInjector<DaggerApplication> {

    override fun inject(app: DaggerApplication)

    @Component.Builder
    interface Builder {
        // @BindsInstance makes the given Application injectable across the graph; build() throws
        // if it was never supplied.
        @BindsInstance
        fun application(application: Application): AppComponent.Builder

        fun build(): AppComponent
    }
}
