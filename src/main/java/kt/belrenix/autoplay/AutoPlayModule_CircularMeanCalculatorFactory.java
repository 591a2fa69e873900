/*
 * Hands out the CircularMeanCalculator returned by AutoPlayModule.circularMeanCalculator and
 * depends on nothing besides the module itself.
 */
package kt.belrenix.autoplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoPlayModule_CircularMeanCalculatorFactory implements Factory<CircularMeanCalculator> {
  private final AutoPlayModule module;

  public AutoPlayModule_CircularMeanCalculatorFactory(AutoPlayModule module) {
    this.module = module;
  }

  @Override
  public CircularMeanCalculator get() {
    return circularMeanCalculator(module);
  }

  public static AutoPlayModule_CircularMeanCalculatorFactory create(AutoPlayModule module) {
    return new AutoPlayModule_CircularMeanCalculatorFactory(module);
  }

  public static CircularMeanCalculator circularMeanCalculator(AutoPlayModule instance) {
    // A null from the module is rejected with NullPointerException, so this path never injects a
    // null calculator.
    return Preconditions.checkNotNullFromProvides(instance.circularMeanCalculator());
  }
}
