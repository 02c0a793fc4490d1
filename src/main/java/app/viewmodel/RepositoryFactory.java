package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SpinWheelViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<MobileApi> settingsProvider;

  public RepositoryFactory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RepositoryFactory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    return new RepositoryFactory(contextProvider, sourceProvider, settingsProvider);
  }

  public static SpinWheelViewModel newInstance(Context context,
      CompositeDisposable source, MobileApi settings) {
    return new SpinWheelViewModel(context, source, settings);
  }

  @Override
  public SpinWheelViewModel get() {
    return newInstance(contextProvider.get(), sourceProvider.get(), settingsProvider.get());
  }
}
