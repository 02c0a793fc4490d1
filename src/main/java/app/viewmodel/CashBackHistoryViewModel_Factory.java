/*
 * Builds CashBackHistoryViewModel objects for Dagger from a Context provider and a MobileApi
 * provider. Each get() pulls one value from each provider and passes them to newInstance, which
 * calls the view model constructor, so every call yields a new view model object.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashBackHistoryViewModel_Factory implements Factory<CashBackHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> apiServiceProvider;

  public CashBackHistoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<MobileApi> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static CashBackHistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> apiServiceProvider) {
    return new CashBackHistoryViewModel_Factory(contextProvider, apiServiceProvider);
  }

  public static CashBackHistoryViewModel newInstance(Context context, MobileApi apiService) {
    return new CashBackHistoryViewModel(context, apiService);
  }

  @Override
  public CashBackHistoryViewModel get() {
    // Providers are queried in argument order, context first, then the API.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }
}
