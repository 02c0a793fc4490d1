/*
 * Creates RedeemViewModel objects for Dagger from a Context provider and a MobileApi provider.
 * get() reads both on each call and passes them through newInstance to the constructor; unlike the
 * RedeemViewModel2 factory, no CompositeDisposable or second API provider is involved.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RedeemViewModel_Factory implements Factory<RedeemViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> appApiServiceProvider;

  public RedeemViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> appApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.appApiServiceProvider = appApiServiceProvider;
  }

  public static RedeemViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider) {
    return new RedeemViewModel_Factory(contextProvider, appApiServiceProvider);
  }

  /**
   * Builds the view model directly from already obtained values, bypassing the providers.
   */
  public static RedeemViewModel newInstance(Context context, MobileApi appApiService) {
    return new RedeemViewModel(context, appApiService);
  }

  @Override
  public RedeemViewModel get() {
    return newInstance(contextProvider.get(), appApiServiceProvider.get());
  }
}
