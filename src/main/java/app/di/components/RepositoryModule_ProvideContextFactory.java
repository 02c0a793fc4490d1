/*
 * Dagger factory that turns the PWApplication into a Context through AppModule.provideContext.
 * Each get() fetches the application from its provider and passes it to the module.
 */
package app.di.components;

import android.content.Context;

import com.fenlerel.app.PWApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<PWApplication> applicationProvider;

  public RepositoryModule_ProvideContextFactory(AppModule module, Provider<PWApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The application is requested lazily on each call, not captured at construction.
    return provideContext(module, applicationProvider.get());
  }

  public static RepositoryModule_ProvideContextFactory create(AppModule module, Provider<PWApplication> applicationProvider) {
    return new RepositoryModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, PWApplication application) {
    // Rejects a null Context from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
