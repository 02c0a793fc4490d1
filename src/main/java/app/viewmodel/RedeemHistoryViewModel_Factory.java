package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RedeemHistoryViewModel_Factory implements Factory<RedeemHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<MobileApi> configProvider;

  public RedeemHistoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> configProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static RedeemHistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> configProvider) {
    return new RedeemHistoryViewModel_Factory(contextProvider, settingsProvider, sourceProvider, configProvider);
  }

  public static RedeemHistoryViewModel newInstance(Context context, MobileApi settings,
      CompositeDisposable source, MobileApi config) {
    return new RedeemHistoryViewModel(context, settings, source, config);
  }

  @Override
  public RedeemHistoryViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get(), sourceProvider.get(), configProvider.get());
  }
}
