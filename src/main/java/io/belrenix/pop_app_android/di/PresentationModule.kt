/*
 * Adds one entry per screen view model to a Dagger multibound map. Each abstract method is a
 * @Binds that reuses the binding Dagger already has for its parameter type and exposes it as
 * ViewModel. @IntoMap with @ViewModelKey then files that binding under the class given to the key.
 * The methods have no body and are never called: Dagger reads their signatures when it builds the
 * graph, and a view model with no entry here is simply absent from the map.
 */
package io.belrenix.pop_app_android.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import io.belrenix.pop_app_android.v2.cameraflow.CameraViewModel
import io.belrenix.pop_app_android.v2.detailsflow.DetailsViewModel
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenViewModel
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsViewModel
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsViewModel
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchViewModel
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassViewModel
import io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewModel

/**
 * The view models that ViewModelFactory builds, keyed by class: every activity and fragment of
 * the graph gets the same map.
 */
@Module
abstract class PresentationModule {

    /**
     * Dagger rejects two entries with the same map key when it builds the graph, so each
     * ViewModelKey in this module must name a different class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountsViewModel::class)
    abstract fun bindAccountsViewModel(viewModel: AccountsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LaunchViewModel::class)
    abstract fun bindLaunchViewModel(viewModel: LaunchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CameraViewModel::class)
    abstract fun bindCameraViewModel(viewModel: CameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel::class)
    abstract fun bindMapViewModel(viewModel: MapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DetailsViewModel::class)
    abstract fun bindDetailsViewModel(viewModel: DetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoFullscreenViewModel::class)
    abstract fun bindVideoFullscreenViewModel(viewModel: VideoFullscreenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MarketPlaceViewModel::class)
    abstract fun bindMarketPlaceViewModel(viewModel: MarketPlaceViewModel): ViewModel

    /**
     * In every entry the key and the parameter type name the same class; a mismatched pair would
     * file one view model under another's key without any error, since every value only has to be
     * a ViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForgetPassViewModel::class)
    abstract fun bindForgetPassViewModel(viewModel: ForgetPassViewModel): ViewModel
}
