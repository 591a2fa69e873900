/*
 * Dagger module that gives each listed fragment class its own generated injector subcomponent, so
 * those fragments can receive bindings from AppComponent. Each injection request looks the
 * fragment's class up in a class-keyed map of injector factories and creates a new subcomponent
 * from the matching one. None of these declarations lists extra modules or a scope, so each
 * fragment sees only what the parent component already provides.
 */
package io.belrenix.pop_app_android.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.belrenix.pop_app_android.v2.detailsflow.DetailsFragment
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsFragment
import io.belrenix.pop_app_android.v2.homeflow.accounts.AccountsPagerFragment
import io.belrenix.pop_app_android.v2.homeflow.accounts.DocumentsFragment
import io.belrenix.pop_app_android.v2.homeflow.home.HomeFragment
import io.belrenix.pop_app_android.v2.homeflow.home.SwipeHomeFragment
import io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage.HomeLanguageChoiceFragment
import io.belrenix.pop_app_android.v2.homeflow.settings.SettingsFragment
import io.belrenix.pop_app_android.v2.launchflow.lauch.LaunchFragment
import io.belrenix.pop_app_android.v2.launchflow.lauch.TermConditionsFragment
import io.belrenix.pop_app_android.v2.launchflow.login.ForgetPassFragment
import io.belrenix.pop_app_android.v2.launchflow.login.LoginFragment
import io.belrenix.pop_app_android.v2.launchflow.vcw_preview.VcpPreviewFragment
import io.belrenix.pop_app_android.v2.mapflow.MapEmptyFragment
import io.belrenix.pop_app_android.v2.mapflow.here.HereOutdoorMapFragment
import io.belrenix.pop_app_android.v2.mapflow.indoor.IndoorMapFragment
import io.belrenix.pop_app_android.v2.mapflow.mapbox.MapBoxOutdoorMapFragment
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationDetailsFragment
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationsAllFragment
import io.belrenix.pop_app_android.v2.marketplaceflow.MpLoginFragment
import io.belrenix.pop_app_android.v2.marketplaceflow.PayingCheckoutFragment
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductDetailsFragment
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductPurchaseFragment

@Module
abstract class FragmentModule {
    /**
     * Only the return type matters. Two methods returning the same class would make Dagger fail
     * the build with a duplicate map key, and the order of the methods has no effect.
     */
    @ContributesAndroidInjector
    abstract fun contributesLangPackChooseFragment(): HomeLanguageChoiceFragment
    @ContributesAndroidInjector
    abstract fun contributesDestinationsAllFragment(): DestinationsAllFragment
    @ContributesAndroidInjector
    abstract fun contributesDestinationDetailsFragment(): DestinationDetailsFragment
    @ContributesAndroidInjector
    abstract fun contributesMpLoginFragment(): MpLoginFragment
    @ContributesAndroidInjector
    abstract fun contributesPayingCheckoutFragment(): PayingCheckoutFragment
    @ContributesAndroidInjector
    abstract fun contributesProductPurchaseFragment(): ProductPurchaseFragment
    @ContributesAndroidInjector
    abstract fun contributesProductDetailsFragment(): ProductDetailsFragment
    /**
     * A fragment class missing from this module has no bound factory. Asking to inject it makes
     * dagger-android throw IllegalArgumentException at runtime, so each new injected fragment
     * needs a method here.
     */
    @ContributesAndroidInjector
    abstract fun contributesVcpPreviewFragment(): VcpPreviewFragment
    @ContributesAndroidInjector
    abstract fun contributesDocumentsFragment(): DocumentsFragment
    @ContributesAndroidInjector
    abstract fun contributesAccountsPagerFragment(): AccountsPagerFragment
    @ContributesAndroidInjector
    abstract fun contributesAccountsFragment(): AccountsFragment
    @ContributesAndroidInjector
    abstract fun contributesSettingsFragment(): SettingsFragment
    @ContributesAndroidInjector
    abstract fun contributesForgetPassFragment(): ForgetPassFragment
    /**
     * Each generated subcomponent is unscoped, so every inject call builds a fresh one and nothing
     * created inside it survives to the next injection.
     */
    @ContributesAndroidInjector
    abstract fun contributesDetailsFragment(): DetailsFragment
    @ContributesAndroidInjector
    abstract fun contributesLaunchFragment(): LaunchFragment
    @ContributesAndroidInjector
    abstract fun contributesLoginFragment(): LoginFragment
    /**
     * A method's name need not match its fragment; this one and others below return classes whose
     * names differ from the method names.
     */
    @ContributesAndroidInjector
    abstract fun contributesHereFragment(): HereOutdoorMapFragment
    @ContributesAndroidInjector
    abstract fun contributesEmptyFragment(): MapEmptyFragment
    @ContributesAndroidInjector
    abstract fun contributesMapBoxFragment(): MapBoxOutdoorMapFragment
    @ContributesAndroidInjector
    abstract fun contributesIndoorFragment(): IndoorMapFragment
    @ContributesAndroidInjector
    abstract fun contributesTermsConditionsFragment(): TermConditionsFragment
    @ContributesAndroidInjector
    abstract fun contributesSwipeHomeFragment(): SwipeHomeFragment
    /**
     * Fragments added here still depend on parent bindings such as the ViewModel factory map; a
     * missing binding is reported when Dagger builds the project, not at runtime.
     */
    @ContributesAndroidInjector
    abstract fun contributesHomeFragment(): HomeFragment
}
