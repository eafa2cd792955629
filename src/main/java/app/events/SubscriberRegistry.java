/*
 * Declares how a subscriber is registered against a class with an executor, and removed again.
 */
package app.events;

import java.util.concurrent.Executor;

public interface SubscriberRegistry {
  void subscribe(final Class<?> klass, final Executor executor, final Subscriber subscriber);

  void unsubscribe(final Class<?> klass, final Subscriber subscriber);
}
