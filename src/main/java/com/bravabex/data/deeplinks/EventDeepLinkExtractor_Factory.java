/*
 * Builds EventDeepLinkExtractor objects, which need no dependencies. A single shared factory
 * serves every caller, while get() makes a new extractor each time.
 */
package com.bravabex.data.deeplinks;

import dagger.internal.Factory;

public final class EventDeepLinkExtractor_Factory implements Factory<EventDeepLinkExtractor> {
  @Override
  public EventDeepLinkExtractor get() {
    return newInstance();
  }

  public static EventDeepLinkExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDeepLinkExtractor newInstance() {
    return new EventDeepLinkExtractor();
  }

  /**
   * The JVM initializes this holder class once, on first use, so every create() call returns the
   * same factory object.
   */
  private static final class InstanceHolder {
    private static final EventDeepLinkExtractor_Factory INSTANCE = new EventDeepLinkExtractor_Factory();
  }
}
