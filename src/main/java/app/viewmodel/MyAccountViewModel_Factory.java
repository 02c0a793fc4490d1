/*
 * Produces MyAccountViewModel objects for Dagger from providers of a CompositeDisposable, a
 * Context and a MobileApi. As in the constructor, the disposable container is the first parameter
 * throughout, ahead of the context. Each get() reads all three providers in that order and routes
 * the values through newInstance, constructing a new view model per call.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> appApiServiceProvider;

  public MyAccountViewModel_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<MobileApi> appApiServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.appApiServiceProvider = appApiServiceProvider;
  }

  public static MyAccountViewModel_Factory create(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<MobileApi> appApiServiceProvider) {
    return new MyAccountViewModel_Factory(compositeDisposableProvider, contextProvider, appApiServiceProvider);
  }

  /**
   * Static path for building the view model from values already obtained; the parameter order must
   * stay in step with the constructor's.
   */
  public static MyAccountViewModel newInstance(CompositeDisposable compositeDisposable, Context context,
      MobileApi appApiService) {
    return new MyAccountViewModel(compositeDisposable, context, appApiService);
  }

  @Override
  public MyAccountViewModel get() {
    return newInstance(compositeDisposableProvider.get(), contextProvider.get(), appApiServiceProvider.get());
  }
}
