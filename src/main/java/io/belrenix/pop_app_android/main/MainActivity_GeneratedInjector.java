package io.belrenix.pop_app_android.main;

// Interface marker for Hilt generated injectors.
public interface MainActivity_GeneratedInjector {
  /**
   * ActivityC implements this, so MainActivity is injected by the activity component.
   */
  void injectMainActivity(MainActivity mainActivity);
}
