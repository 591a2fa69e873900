/*
 * Supplies MuseumPhoneInfoChangeManager objects to Dagger using two providers, a Context and an
 * AppResourceRepository. get() fetches both and passes them to newInstance, which constructs the
 * manager. create builds a factory from the same pair.
 */
package io.belrenix.pop_app_android.museum.managers;

import android.content.Context;

import dagger.internal.Factory;

import io.belrenix.pop_app_android.repositories.AppResourceRepository;

import javax.inject.Provider;

public final class MuseumPhoneInfoChangeManager_Factory implements Factory<MuseumPhoneInfoChangeManager> {
    private final Provider<Context> contextProvider;

    private final Provider<AppResourceRepository> appSettingsRepositoryProvider;

    public MuseumPhoneInfoChangeManager_Factory(Provider<Context> contextProvider,
                                                Provider<AppResourceRepository> appSettingsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    }

    @Override
    public MuseumPhoneInfoChangeManager get() {
        // Each call constructs a new manager from freshly requested dependencies.
        return newInstance(contextProvider.get(), appSettingsRepositoryProvider.get());
    }

    /**
     * Does the same as the public constructor, offered as a static method.
     */
    public static MuseumPhoneInfoChangeManager_Factory create(
            Provider<Context> contextProvider,
            Provider<AppResourceRepository> appSettingsRepositoryProvider) {
        return new MuseumPhoneInfoChangeManager_Factory(contextProvider, appSettingsRepositoryProvider);
    }

    /**
     * Takes resolved values rather than providers, for callers that already have a Context and a
     * repository.
     */
    public static MuseumPhoneInfoChangeManager newInstance(Context context,
                                                           AppResourceRepository appSettingsRepository) {
        return new MuseumPhoneInfoChangeManager(context, appSettingsRepository);
    }
}
