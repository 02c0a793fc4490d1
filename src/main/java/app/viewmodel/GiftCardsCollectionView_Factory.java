/*
 * Builds GiftCardsCollectionView objects for Dagger from providers of a CompositeDisposable, a
 * Context and a MobileApi. Unlike several sibling factories, the disposable container comes first
 * in every parameter list, matching this class's constructor. get() reads the three providers in
 * that order and passes the values through newInstance, so each call constructs a new object.
 */
package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class GiftCardsCollectionView_Factory implements Factory<GiftCardsCollectionView> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> rxJavaObservableAppApiServiceProvider;

  public GiftCardsCollectionView_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.rxJavaObservableAppApiServiceProvider = rxJavaObservableAppApiServiceProvider;
  }

  public static GiftCardsCollectionView_Factory create(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<MobileApi> rxJavaObservableAppApiServiceProvider) {
    return new GiftCardsCollectionView_Factory(compositeDisposableProvider, contextProvider, rxJavaObservableAppApiServiceProvider);
  }

  /**
   * Because all three parameter types differ, passing them in the wrong order fails to compile
   * rather than wiring a value into the wrong slot.
   */
  public static GiftCardsCollectionView newInstance(CompositeDisposable compositeDisposable,
      Context context, MobileApi rxJavaObservableAppApiService) {
    return new GiftCardsCollectionView(compositeDisposable, context, rxJavaObservableAppApiService);
  }

  @Override
  public GiftCardsCollectionView get() {
    // Evaluated left to right: disposable container, then context, then API.
    return newInstance(compositeDisposableProvider.get(), contextProvider.get(), rxJavaObservableAppApiServiceProvider.get());
  }
}
