package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RedeemViewModel2_Factory implements Factory<RedeemViewModel2> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<MobileApi> configProvider;

  public RedeemViewModel2_Factory(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> configProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static RedeemViewModel2_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> configProvider) {
    return new RedeemViewModel2_Factory(contextProvider, settingsProvider, sourceProvider, configProvider);
  }

  public static RedeemViewModel2 newInstance(Context context, MobileApi settings,
      CompositeDisposable source, MobileApi config) {
    return new RedeemViewModel2(context, settings, source, config);
  }

  @Override
  public RedeemViewModel2 get() {
    return newInstance(contextProvider.get(), settingsProvider.get(), sourceProvider.get(), configProvider.get());
  }
}
