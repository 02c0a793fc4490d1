/*
 * Supplies MyProfileViewModel objects to Dagger using providers for a Context and a MobileApi.
 * get() fetches both values on every call and passes them through newInstance to the constructor,
 * so each request returns a separate view model and nothing is cached between calls.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> appApiServiceProvider;

  public MyProfileViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> appApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.appApiServiceProvider = appApiServiceProvider;
  }

  public static MyProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider) {
    return new MyProfileViewModel_Factory(contextProvider, appApiServiceProvider);
  }

  public static MyProfileViewModel newInstance(Context context, MobileApi appApiService) {
    return new MyProfileViewModel(context, appApiService);
  }

  @Override
  public MyProfileViewModel get() {
    // The context is fetched before the API.
    return newInstance(contextProvider.get(), appApiServiceProvider.get());
  }
}
