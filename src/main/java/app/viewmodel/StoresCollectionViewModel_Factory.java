/*
 * Supplies StoresCollectionViewModel objects to Dagger from providers of a CompositeDisposable, a
 * Context and a MobileApi, with the disposable container first in every parameter list to match
 * the constructor. get() reads the three providers in that order and forwards the values through
 * newInstance, so each call returns a new view model.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class StoresCollectionViewModel_Factory implements Factory<StoresCollectionViewModel> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> rxJavaObservableAppApiServiceProvider;

  public StoresCollectionViewModel_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.rxJavaObservableAppApiServiceProvider = rxJavaObservableAppApiServiceProvider;
  }

  /**
   * Static creator that stores the providers without reading them; values are pulled later, once
   * per get() call.
   */
  public static StoresCollectionViewModel_Factory create(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    return new StoresCollectionViewModel_Factory(compositeDisposableProvider, contextProvider, rxJavaObservableAppApiServiceProvider);
  }

  public static StoresCollectionViewModel newInstance(CompositeDisposable compositeDisposable,
      Context context, MobileApi rxJavaObservableAppApiService) {
    // Distinct parameter types mean a reordering here would fail to compile.
    return new StoresCollectionViewModel(compositeDisposable, context, rxJavaObservableAppApiService);
  }

  @Override
  public StoresCollectionViewModel get() {
    return newInstance(compositeDisposableProvider.get(), contextProvider.get(), rxJavaObservableAppApiServiceProvider.get());
  }
}
