/*
 * Dagger members injector that sets the viewModelFactory field of a CashBackHistoryActivity.
 * injectMembers fetches a factory from the provider and passes it to the static inject.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.CashBackHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashBackHistoryActivityInjector implements MembersInjector<CashBackHistoryActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashBackHistoryActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashBackHistoryActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashBackHistoryActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashBackHistoryActivity instance) {
    // Gets a factory from the provider on each injection, so its scope is decided by the provider.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(CashBackHistoryActivity instance, ViewModelFactory viewModelFactory) {
    // Writes the field directly, so it has to stay public. The activity must not read it before
    // injection runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
