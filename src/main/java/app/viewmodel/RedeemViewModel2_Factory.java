/*
 * Supplies RedeemViewModel2 objects to Dagger from four providers: a Context, two MobileApi
 * providers and a CompositeDisposable. Every get() call reads each provider once, in the order
 * context, first API, disposable container, second API, and forwards the values through
 * newInstance to the constructor, returning a new view model each time.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RedeemViewModel2_Factory implements Factory<RedeemViewModel2> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> appApiServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MobileApi> rxJavaObservableAppApiServiceProvider;

  public RedeemViewModel2_Factory(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.appApiServiceProvider = appApiServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.rxJavaObservableAppApiServiceProvider = rxJavaObservableAppApiServiceProvider;
  }

  public static RedeemViewModel2_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    return new RedeemViewModel2_Factory(contextProvider, appApiServiceProvider, compositeDisposableProvider, rxJavaObservableAppApiServiceProvider);
  }

  /**
   * Both MobileApi parameters share a type, so the compiler cannot catch them being passed in the
   * wrong slots; appApiService must stay second and rxJavaObservableAppApiService last.
   */
  public static RedeemViewModel2 newInstance(Context context, MobileApi appApiService,
      CompositeDisposable compositeDisposable, MobileApi rxJavaObservableAppApiService) {
    return new RedeemViewModel2(context, appApiService, compositeDisposable, rxJavaObservableAppApiService);
  }

  @Override
  public RedeemViewModel2 get() {
    // Each of the two API providers is read once per call, so the view model receives one value
    // from each.
    return newInstance(contextProvider.get(), appApiServiceProvider.get(), compositeDisposableProvider.get(), rxJavaObservableAppApiServiceProvider.get());
  }
}
