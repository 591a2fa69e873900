package io.belrenix.pop_app_android.repositories;

import android.content.Context;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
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
public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseDynamicLinks> fbDeeplinksProvider;

  private final Provider<FirebaseMessaging> fbMessagingProvider;

  public FirebaseRepository_Factory(Provider<Context> contextProvider,
      Provider<FirebaseDynamicLinks> fbDeeplinksProvider,
      Provider<FirebaseMessaging> fbMessagingProvider) {
    this.contextProvider = contextProvider;
    this.fbDeeplinksProvider = fbDeeplinksProvider;
    this.fbMessagingProvider = fbMessagingProvider;
  }

  @Override
  public FirebaseRepository get() {
    return newInstance(contextProvider.get(), fbDeeplinksProvider.get(), fbMessagingProvider.get());
  }

  public static FirebaseRepository_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseDynamicLinks> fbDeeplinksProvider,
      Provider<FirebaseMessaging> fbMessagingProvider) {
    return new FirebaseRepository_Factory(contextProvider, fbDeeplinksProvider, fbMessagingProvider);
  }

  public static FirebaseRepository newInstance(Context context, FirebaseDynamicLinks fbDeeplinks,
      FirebaseMessaging fbMessaging) {
    return new FirebaseRepository(context, fbDeeplinks, fbMessaging);
  }
}
