/*
 * Produces ReferralViewModel objects for Dagger, keeping a Context provider and a MobileApi
 * provider. Each get() call obtains one value from each, context first, and passes them through
 * newInstance to the constructor, so repeated calls yield distinct view models.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> appApiServiceProvider;

  public ReferralViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> appApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.appApiServiceProvider = appApiServiceProvider;
  }

  /**
   * Static creator that only wraps the two providers; nothing is read from them until get() runs.
   */
  public static ReferralViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider) {
    return new ReferralViewModel_Factory(contextProvider, appApiServiceProvider);
  }

  public static ReferralViewModel newInstance(Context context, MobileApi appApiService) {
    return new ReferralViewModel(context, appApiService);
  }

  @Override
  public ReferralViewModel get() {
    return newInstance(contextProvider.get(), appApiServiceProvider.get());
  }
}
