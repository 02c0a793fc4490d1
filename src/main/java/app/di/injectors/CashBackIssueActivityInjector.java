/*
 * Dagger members injector that fills a CashBackIssueActivity's viewModelFactory field from a
 * provider when injectMembers runs.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.CashBackIssueActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashBackIssueActivityInjector implements MembersInjector<CashBackIssueActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public CashBackIssueActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashBackIssueActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new CashBackIssueActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashBackIssueActivity instance) {
    // Fetches the factory from the provider on each injection.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(CashBackIssueActivity instance, ViewModelFactory viewModelFactory) {
    // Direct field assignment: the field must remain public, and it is null until injection runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
