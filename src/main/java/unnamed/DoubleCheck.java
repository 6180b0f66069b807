/*
 * Wraps a javax.inject Provider so its value is computed once and then cached, using
 * double-checked locking on volatile fields. The static provider method avoids wrapping twice, get
 * returns the cached value, and reentrantCheck catches a provider that re-enters get during its
 * own call and yields a different object.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
  /**
   * Sentinel meaning not computed yet, so a provider that returns null still gets cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    Preconditions.checkNotNull(delegate);
    if (delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck<T>(delegate);
  }

  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get() recursively called get and already stored a value, instance is no
          // longer the sentinel, and a different new result throws.
          reentrantCheck(instance, result);
          instance = result;
          // Dropping the provider lets it be garbage collected once the value is cached.
          provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    T typedResult = (T) result;
    return typedResult;
  }

  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    boolean isReentrant = !(currentInstance == UNINITIALIZED);
    if (isReentrant && currentInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentInstance
              + " & "
              + newInstance
              + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }
}
