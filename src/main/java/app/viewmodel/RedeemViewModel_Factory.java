package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RedeemViewModel_Factory implements Factory<RedeemViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public RedeemViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RedeemViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new RedeemViewModel_Factory(contextProvider, settingsProvider);
  }

  public static RedeemViewModel newInstance(Context context, MobileApi settings) {
    return new RedeemViewModel(context, settings);
  }

  @Override
  public RedeemViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
