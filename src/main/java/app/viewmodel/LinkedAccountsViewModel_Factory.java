/*
 * Creates LinkedAccountsViewModel objects for Dagger from a Context provider and a MobileApi
 * provider. Each get() reads both providers, context first, and hands the values to newInstance,
 * which calls the constructor, so the factory returns a new view model every time it is asked.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkedAccountsViewModel_Factory implements Factory<LinkedAccountsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> apiServiceProvider;

  public LinkedAccountsViewModel_Factory(
      Provider<Context> contextProvider, Provider<MobileApi> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static LinkedAccountsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> apiServiceProvider) {
    return new LinkedAccountsViewModel_Factory(contextProvider, apiServiceProvider);
  }

  /**
   * Usable without providers when both values are already at hand.
   */
  public static LinkedAccountsViewModel newInstance(Context context, MobileApi apiService) {
    return new LinkedAccountsViewModel(context, apiService);
  }

  @Override
  public LinkedAccountsViewModel get() {
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }
}
