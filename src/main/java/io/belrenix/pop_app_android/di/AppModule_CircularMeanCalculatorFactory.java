/*
 * Supplies CircularMeanCalculator to the object graph by calling AppModule's provider method.
 * get() and the static helper share one path, and that path rejects a null result.
 */
package io.belrenix.pop_app_android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kt.belrenix.autoplay.CircularMeanCalculator;

public final class AppModule_CircularMeanCalculatorFactory
    implements Factory<CircularMeanCalculator> {
  private final AppModule module;

  public AppModule_CircularMeanCalculatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CircularMeanCalculator get() {
    return circularMeanCalculator(module);
  }

  public static AppModule_CircularMeanCalculatorFactory create(AppModule module) {
    return new AppModule_CircularMeanCalculatorFactory(module);
  }

  public static CircularMeanCalculator circularMeanCalculator(AppModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of injecting null. Nothing is cached here, so each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.circularMeanCalculator());
  }
}
