/*
 * Produces MuseumHeadSetManager objects for Dagger from three providers: an Android Context,
 * MuseumPrefs and an AppResourceRepository. Each get() call reads one value from every provider
 * and forwards them, in that order, to newInstance, which runs the constructor. The static create
 * method returns a new factory over the same providers. The factory keeps no state beyond them.
 */
package io.belrenix.pop_app_android.museum.managers;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.museum.prefs.MuseumPrefs;
import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class MuseumHeadSetManager_Factory implements Factory<MuseumHeadSetManager> {
    private final Provider<Context> contextProvider;

    /**
     * This is the preferences source handed to the manager; the factory never reads it, only
     * forwards it.
     */
    private final Provider<MuseumPrefs> museumPrefsProvider;

    private final Provider<AppResourceRepository> appSettingsRepositoryProvider;

    public MuseumHeadSetManager_Factory(Provider<Context> contextProvider,
                                        Provider<MuseumPrefs> museumPrefsProvider,
                                        Provider<AppResourceRepository> appSettingsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.museumPrefsProvider = museumPrefsProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    @Override
    public MuseumHeadSetManager get() {
        // Nothing is cached here: two get() calls give two managers unless a scoped wrapper sits
        // around this factory.
        return newInstance(contextProvider.get(), museumPrefsProvider.get(), appSettingsRepositoryProvider.get());
    }

    public static MuseumHeadSetManager_Factory create(Provider<Context> contextProvider,
                                                      Provider<MuseumPrefs> museumPrefsProvider,
                                                      Provider<AppResourceRepository> appSettingsRepositoryProvider) {
        return new MuseumHeadSetManager_Factory(contextProvider, museumPrefsProvider, appSettingsRepositoryProvider);
    }

    /**
     * Direct construction path that skips the providers; the argument order must match the
     * constructor's.
     */
    public static MuseumHeadSetManager newInstance(Context context, MuseumPrefs museumPrefs,
                                                   AppResourceRepository appSettingsRepository) {
        return new MuseumHeadSetManager(context, museumPrefs, appSettingsRepository);
    }
}
