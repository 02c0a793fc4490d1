package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class StoresCollectionViewModel_Factory implements Factory<StoresCollectionViewModel> {
  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public StoresCollectionViewModel_Factory(Provider<CompositeDisposable> sourceProvider,
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StoresCollectionViewModel_Factory create(Provider<CompositeDisposable> sourceProvider,
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    return new StoresCollectionViewModel_Factory(sourceProvider, contextProvider, settingsProvider);
  }

  public static StoresCollectionViewModel newInstance(CompositeDisposable source,
      Context context, MobileApi settings) {
    return new StoresCollectionViewModel(source, context, settings);
  }

  @Override
  public StoresCollectionViewModel get() {
    return newInstance(sourceProvider.get(), contextProvider.get(), settingsProvider.get());
  }
}
