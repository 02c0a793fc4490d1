package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class DonateOxygenViewModel_Factory implements Factory<DonateOxygenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<MobileApi> settingsProvider;

  public DonateOxygenViewModel_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DonateOxygenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    return new DonateOxygenViewModel_Factory(contextProvider, sourceProvider, settingsProvider);
  }

  public static DonateOxygenViewModel newInstance(Context context,
      CompositeDisposable source, MobileApi settings) {
    return new DonateOxygenViewModel(context, source, settings);
  }

  @Override
  public DonateOxygenViewModel get() {
    return newInstance(contextProvider.get(), sourceProvider.get(), settingsProvider.get());
  }
}
