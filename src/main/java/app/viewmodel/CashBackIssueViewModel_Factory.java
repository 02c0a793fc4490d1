/*
 * Supplies CashBackIssueViewModel objects to Dagger from three providers, for a Context, a
 * CompositeDisposable and a MobileApi. get() asks each provider for a value and hands the three to
 * newInstance, whose argument order matches the view model constructor, so each call constructs a
 * separate view model.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class CashBackIssueViewModel_Factory implements Factory<CashBackIssueViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MobileApi> rxJavaObservableAppApiServiceProvider;

  public CashBackIssueViewModel_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.rxJavaObservableAppApiServiceProvider = rxJavaObservableAppApiServiceProvider;
  }

  public static CashBackIssueViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    return new CashBackIssueViewModel_Factory(contextProvider, compositeDisposableProvider, rxJavaObservableAppApiServiceProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold the three
   * dependencies; the order is context, disposable container, API.
   */
  public static CashBackIssueViewModel newInstance(Context context,
      CompositeDisposable compositeDisposable, MobileApi rxJavaObservableAppApiService) {
    return new CashBackIssueViewModel(context, compositeDisposable, rxJavaObservableAppApiService);
  }

  @Override
  public CashBackIssueViewModel get() {
    // Java evaluates these provider calls left to right, so the context is fetched before the
    // disposable and the API.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), rxJavaObservableAppApiServiceProvider.get());
  }
}
