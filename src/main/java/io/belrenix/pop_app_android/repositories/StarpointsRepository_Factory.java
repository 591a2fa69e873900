package io.belrenix.pop_app_android.repositories;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.belrenix.pop_app_android.storage.database.DatabaseProvider;
import io.belrenix.pop_app_android.storage.prefs.Prefs;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StarpointsRepository_Factory implements Factory<StarpointsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DatabaseProvider> databaseProvider;

  public StarpointsRepository_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<DatabaseProvider> databaseProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StarpointsRepository get() {
    return newInstance(contextProvider.get(), prefsProvider.get(), databaseProvider.get());
  }

  public static StarpointsRepository_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<DatabaseProvider> databaseProvider) {
    return new StarpointsRepository_Factory(contextProvider, prefsProvider, databaseProvider);
  }

  public static StarpointsRepository newInstance(Context context, Prefs prefs,
      DatabaseProvider database) {
    return new StarpointsRepository(context, prefs, database);
  }
}
