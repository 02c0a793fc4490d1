/*
 * Builds SpinWheelViewModel objects for Dagger from providers of a Context, a CompositeDisposable
 * and a MobileApi. The providers are stored at construction and only read inside get(), which
 * draws one value from each and passes them, in constructor order, through newInstance, so every
 * call constructs a new view model.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SpinWheelViewModel_Factory implements Factory<SpinWheelViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MobileApi> rxJavaObservableAppApiServiceProvider;

  public SpinWheelViewModel_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.rxJavaObservableAppApiServiceProvider = rxJavaObservableAppApiServiceProvider;
  }

  public static SpinWheelViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    return new SpinWheelViewModel_Factory(contextProvider, compositeDisposableProvider, rxJavaObservableAppApiServiceProvider);
  }

  /**
   * Static builder for callers holding the three values already; argument order is context,
   * disposable container, API.
   */
  public static SpinWheelViewModel newInstance(Context context,
      CompositeDisposable compositeDisposable, MobileApi rxJavaObservableAppApiService) {
    return new SpinWheelViewModel(context, compositeDisposable, rxJavaObservableAppApiService);
  }

  @Override
  public SpinWheelViewModel get() {
    // If any provider throws, the view model is not constructed and the exception reaches the
    // caller of get().
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), rxJavaObservableAppApiServiceProvider.get());
  }
}
