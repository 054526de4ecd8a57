/*
 * Builds ParkingDeeplinkExtractor objects with no dependencies. One shared factory is handed out
 * by create(), but each get() call constructs a new extractor.
 */
package com.bravabex.data.deeplinks;

import dagger.internal.Factory;

public final class ParkingDeeplinkExtractor_Factory implements Factory<ParkingDeeplinkExtractor> {
  @Override
  public ParkingDeeplinkExtractor get() {
    return newInstance();
  }

  public static ParkingDeeplinkExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkingDeeplinkExtractor newInstance() {
    return new ParkingDeeplinkExtractor();
  }

  /**
   * The holder class is initialized by the JVM only on first access, which makes INSTANCE a single
   * lazily created factory that all create() calls return.
   */
  private static final class InstanceHolder {
    private static final ParkingDeeplinkExtractor_Factory INSTANCE = new ParkingDeeplinkExtractor_Factory();
  }
}
