/*
 * Declares the app's Hilt component tree. A Singleton root has an activity-retained child, and
 * below that sit activity, view model, fragment, view and service components. Each *BuilderModule
 * lists one subcomponent and binds its Builder to the matching Hilt builder interface, which is
 * how a parent creates that child. The modules attached at each level decide what can be injected
 * there: view model keys live in the activity-retained component, while view model bindings live
 * in the view model component. A component that implements a *_GeneratedInjector interface can
 * inject that app, activity, fragment or service.
 */
package io.belrenix.pop_app_android.main;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.belrenix.pop_app_android.details.DetailsViewModel_HiltModules;
import io.belrenix.pop_app_android.di.AppModule;
import io.belrenix.pop_app_android.di.NavigationModule;
import io.belrenix.pop_app_android.home.accounts.AccountsViewModel_HiltModules;
import io.belrenix.pop_app_android.home.homedownload.home.HomeViewModel_HiltModules;
import io.belrenix.pop_app_android.home.homedownload.homelanguagepackage.HomeLanguageChoiceViewModel_HiltModules;
import io.belrenix.pop_app_android.login.LoginViewModel_HiltModules;
import io.belrenix.pop_app_android.map.outdoor.MapBoxOutdoorMapFragment_GeneratedInjector;
import io.belrenix.pop_app_android.map.unity.UnityMapFragment_GeneratedInjector;
import io.belrenix.pop_app_android.map.viewmodel.MapViewModel_HiltModules;
import io.belrenix.pop_app_android.museum.MuseumActivity_GeneratedInjector;
import io.belrenix.pop_app_android.museum.MuseumViewModel_HiltModules;
import io.belrenix.pop_app_android.museum.alarm.AlarmActivity_GeneratedInjector;
import io.belrenix.pop_app_android.museum.alarm.AlarmViewModel_HiltModules;
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumHomeViewModel_HiltModules;
import io.belrenix.pop_app_android.museum.home.viewmodel.MuseumPopMapListViewModel_HiltModules;
import io.belrenix.pop_app_android.museum.p2p.P2PActivity_GeneratedInjector;
import io.belrenix.pop_app_android.museum.p2p.P2PViewModel_HiltModules;
import io.belrenix.pop_app_android.museum.setting.MuseumSettingsActivity_GeneratedInjector;
import io.belrenix.pop_app_android.museum.setting.MuseumSettingsViewModel_HiltModules;
import io.belrenix.pop_app_android.workers.GlobusWorker_HiltModule;
import io.belrenix.pop_app_android.workers.MapboxLibreWorker_HiltModule;
import io.belrenix.pop_app_android.workers.SyncWorker_HiltModule;

import javax.inject.Singleton;

import kt.belrenix.autoplay.AutoPlayModule;
import kt.belrenix.autoplay.AutoPlayService_GeneratedInjector;

/**
 * The private constructor stops instantiation, since the class only holds the nested modules and
 * components.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Installed in FragmentC, so a view-with-fragment component can only be created from a
   * fragment's component and can see fragment-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes fragment components children of an activity component.
   * Fragments can therefore use activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so plain view components hang off the activity component.
   * ViewWithFragmentC, by contrast, hangs off FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so view model components are created at the activity-retained
   * level. They see that level's bindings, such as SavedStateHandle, but not activity or fragment
   * bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is a child of an activity-retained
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so service components sit directly under the root and not under
   * any activity.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements the injectors for two map fragments, so those fragments get their fields from this
   * component. The fragment entry point lets fragments obtain the default view model factories.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, MapBoxOutdoorMapFragment_GeneratedInjector, UnityMapFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each of the 13 BindsModules puts one view model into the string-keyed map that
   * HiltViewModelFactory reads. For a lookup to succeed, a view model needs both its BindsModule
   * here and its KeyModule in ActivityRetainedC. The two lists currently name the same 13 view
   * models.
   */
  @Subcomponent(
      modules = {
          AccountsViewModel_HiltModules.BindsModule.class,
          AlarmViewModel_HiltModules.BindsModule.class,
          DetailsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeLanguageChoiceViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MuseumHomeViewModel_HiltModules.BindsModule.class,
          MuseumPopMapListViewModel_HiltModules.BindsModule.class,
          MuseumSettingsViewModel_HiltModules.BindsModule.class,
          MuseumViewModel_HiltModules.BindsModule.class,
          P2PViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs the fragment and view builder modules, so fragment and view components are its
   * children. It implements the injectors for five activities, MainActivity among them.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, MuseumActivity_GeneratedInjector, AlarmActivity_GeneratedInjector, P2PActivity_GeneratedInjector, MuseumSettingsActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule for each of the 13 view models, plus the lifecycle and SavedStateHandle
   * modules. Because the key set lives here, it is shared by every activity that belongs to the
   * same retained component.
   */
  @Subcomponent(
      modules = {
          AccountsViewModel_HiltModules.KeyModule.class,
          AlarmViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DetailsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeLanguageChoiceViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MuseumHomeViewModel_HiltModules.KeyModule.class,
          MuseumPopMapListViewModel_HiltModules.KeyModule.class,
          MuseumSettingsViewModel_HiltModules.KeyModule.class,
          MuseumViewModel_HiltModules.KeyModule.class,
          P2PViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the AutoPlay service. It has no modules of its own, so it sees only the bindings from
   * the root component.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, AutoPlayService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AutoPlayModule.class,
          GlobusWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MapboxLibreWorker_HiltModule.class,
          NavigationModule.class,
          SyncWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
