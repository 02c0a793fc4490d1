/*
 * Gives a LinkedAccountsActivity its ViewModelFactory. The Provider held since construction is
 * asked for a factory on each injectMembers call. The static inject, which can also be called on
 * its own, stores that factory in the activity's field.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.LinkedAccountsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkedAccountsActivityInjector implements MembersInjector<LinkedAccountsActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LinkedAccountsActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LinkedAccountsActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LinkedAccountsActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LinkedAccountsActivity instance) {
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(LinkedAccountsActivity instance, ViewModelFactory viewModelFactory) {
    // Re-injecting the same activity replaces the stored factory with the newest one.
    instance.viewModelFactory = viewModelFactory;
  }
}
