/*
 * Supplies a DonateOxygenActivity with its ViewModelFactory. create wraps a Provider in a new
 * injector, and injectMembers asks that Provider for a factory on each call. It passes the factory
 * to inject, the static method that writes the field.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.DonateOxygenActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonateOxygenActivityInjector implements MembersInjector<DonateOxygenActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DonateOxygenActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DonateOxygenActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DonateOxygenActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DonateOxygenActivity instance) {
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(DonateOxygenActivity instance, ViewModelFactory viewModelFactory) {
    // This is a direct write, so the field must be reachable from this package, and it is
    // overwritten if injection runs twice.
    instance.viewModelFactory = viewModelFactory;
  }
}
