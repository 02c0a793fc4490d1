/*
 * Creates ClickHistoryViewModel objects on request from Dagger, using one provider for a Context
 * and one for a MobileApi. get() draws a value from both providers on every call and passes them
 * through newInstance to the constructor, so no instance is cached here.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClickHistoryViewModel_Factory implements Factory<ClickHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> appApiServiceProvider;

  public ClickHistoryViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> appApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.appApiServiceProvider = appApiServiceProvider;
  }

  public static ClickHistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider) {
    return new ClickHistoryViewModel_Factory(contextProvider, appApiServiceProvider);
  }

  /**
   * Lets code that already has both dependencies build the view model directly.
   */
  public static ClickHistoryViewModel newInstance(Context context, MobileApi appApiService) {
    return new ClickHistoryViewModel(context, appApiService);
  }

  @Override
  public ClickHistoryViewModel get() {
    return newInstance(contextProvider.get(), appApiServiceProvider.get());
  }
}
