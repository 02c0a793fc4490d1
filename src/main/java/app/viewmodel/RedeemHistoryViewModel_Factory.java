/*
 * Builds RedeemHistoryViewModel objects for Dagger from four providers: a Context, two separate
 * MobileApi providers and a CompositeDisposable. get() reads all four in constructor order and
 * passes them through newInstance, so each call constructs a new view model. The two MobileApi
 * values are kept apart only by their position in each parameter list.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RedeemHistoryViewModel_Factory implements Factory<RedeemHistoryViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * First of the two MobileApi providers; it fills the second constructor argument, before the
   * disposable container.
   */
  private final Provider<MobileApi> appApiServiceProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Has the same type as appApiServiceProvider, so swapping the two anywhere in this class would
   * still compile but hand each service to the other parameter.
   */
  private final Provider<MobileApi> rxJavaObservableAppApiServiceProvider;

  public RedeemHistoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.appApiServiceProvider = appApiServiceProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.rxJavaObservableAppApiServiceProvider = rxJavaObservableAppApiServiceProvider;
  }

  public static RedeemHistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> appApiServiceProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    return new RedeemHistoryViewModel_Factory(contextProvider, appApiServiceProvider, compositeDisposableProvider, rxJavaObservableAppApiServiceProvider);
  }

  public static RedeemHistoryViewModel newInstance(Context context, MobileApi appApiService,
      CompositeDisposable compositeDisposable, MobileApi rxJavaObservableAppApiService) {
    return new RedeemHistoryViewModel(context, appApiService, compositeDisposable, rxJavaObservableAppApiService);
  }

  @Override
  public RedeemHistoryViewModel get() {
    return newInstance(contextProvider.get(), appApiServiceProvider.get(), compositeDisposableProvider.get(), rxJavaObservableAppApiServiceProvider.get());
  }
}
