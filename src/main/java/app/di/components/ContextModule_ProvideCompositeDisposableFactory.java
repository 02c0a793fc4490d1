/*
 * Dagger factory for CompositeDisposable backed by AppModule. Because the module creates a new
 * container each time, every get() yields a distinct instance.
 */
package app.di.components;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AppModule module;

  public ContextModule_ProvideCompositeDisposableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static ContextModule_ProvideCompositeDisposableFactory create(AppModule module) {
    return new ContextModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
