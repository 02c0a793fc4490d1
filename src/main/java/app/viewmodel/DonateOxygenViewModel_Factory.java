/*
 * Produces DonateOxygenViewModel objects for Dagger from three providers: Context,
 * CompositeDisposable and MobileApi. Each get() call reads all three providers and forwards the
 * values through newInstance to the constructor, giving a new view model per call; the factory
 * keeps no other state.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class DonateOxygenViewModel_Factory implements Factory<DonateOxygenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MobileApi> rxJavaObservableAppApiServiceProvider;

  public DonateOxygenViewModel_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.rxJavaObservableAppApiServiceProvider = rxJavaObservableAppApiServiceProvider;
  }

  /**
   * Static creator used in place of the constructor; the three providers must be passed in the
   * same order the constructor takes them.
   */
  public static DonateOxygenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    return new DonateOxygenViewModel_Factory(contextProvider, compositeDisposableProvider, rxJavaObservableAppApiServiceProvider);
  }

  public static DonateOxygenViewModel newInstance(Context context,
      CompositeDisposable compositeDisposable, MobileApi rxJavaObservableAppApiService) {
    return new DonateOxygenViewModel(context, compositeDisposable, rxJavaObservableAppApiService);
  }

  @Override
  public DonateOxygenViewModel get() {
    // The CompositeDisposable is requested again on each call, so the view model gets whatever the
    // provider returns at that moment.
    return newInstance(contextProvider.get(), compositeDisposableProvider.get(), rxJavaObservableAppApiServiceProvider.get());
  }
}
