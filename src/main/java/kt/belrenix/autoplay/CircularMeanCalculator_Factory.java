/*
 * Builds a CircularMeanCalculator through its no-argument constructor and needs no Providers at
 * all.
 */
package kt.belrenix.autoplay;

import dagger.internal.Factory;

public final class CircularMeanCalculator_Factory implements Factory<CircularMeanCalculator> {
  @Override
  public CircularMeanCalculator get() {
    return newInstance();
  }

  public static CircularMeanCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CircularMeanCalculator newInstance() {
    return new CircularMeanCalculator();
  }

  /**
   * JVM class initialization runs once, so even concurrent first calls to create() share one
   * INSTANCE, while get() still makes a new calculator each time.
   */
  private static final class InstanceHolder {
    private static final CircularMeanCalculator_Factory INSTANCE = new CircularMeanCalculator_Factory();
  }
}
