package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SpinWheelViewModel_Factory implements Factory<SpinWheelViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<MobileApi> settingsProvider;

  public SpinWheelViewModel_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SpinWheelViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    return new SpinWheelViewModel_Factory(contextProvider, sourceProvider, settingsProvider);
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
