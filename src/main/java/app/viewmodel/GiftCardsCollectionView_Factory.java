package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class GiftCardsCollectionView_Factory implements Factory<GiftCardsCollectionView> {
  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public GiftCardsCollectionView_Factory(Provider<CompositeDisposable> sourceProvider,
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static GiftCardsCollectionView_Factory create(Provider<CompositeDisposable> sourceProvider,
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    return new GiftCardsCollectionView_Factory(sourceProvider, contextProvider, settingsProvider);
  }

  public static GiftCardsCollectionView newInstance(CompositeDisposable source,
      Context context, MobileApi settings) {
    return new GiftCardsCollectionView(source, context, settings);
  }

  @Override
  public GiftCardsCollectionView get() {
    return newInstance(sourceProvider.get(), contextProvider.get(), settingsProvider.get());
  }
}
