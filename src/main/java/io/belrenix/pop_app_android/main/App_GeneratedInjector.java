package io.belrenix.pop_app_android.main;

// Interface marker for Hilt generated injectors.
public interface App_GeneratedInjector {
  /**
   * SingletonC implements this, so App's fields are injected from the root component.
   */
  void injectApp(App app);
}
