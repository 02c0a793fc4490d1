package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public MyAccountViewModel_Factory(Provider<CompositeDisposable> sourceProvider,
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MyAccountViewModel_Factory create(Provider<CompositeDisposable> sourceProvider,
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    return new MyAccountViewModel_Factory(sourceProvider, contextProvider, settingsProvider);
  }

  public static MyAccountViewModel newInstance(CompositeDisposable source, Context context,
      MobileApi settings) {
    return new MyAccountViewModel(source, context, settings);
  }

  @Override
  public MyAccountViewModel get() {
    return newInstance(sourceProvider.get(), contextProvider.get(), settingsProvider.get());
  }
}
