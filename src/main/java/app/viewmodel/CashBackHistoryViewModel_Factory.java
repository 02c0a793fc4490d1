package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashBackHistoryViewModel_Factory implements Factory<CashBackHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public CashBackHistoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CashBackHistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new CashBackHistoryViewModel_Factory(contextProvider, settingsProvider);
  }

  public static CashBackHistoryViewModel newInstance(Context context, MobileApi settings) {
    return new CashBackHistoryViewModel(context, settings);
  }

  @Override
  public CashBackHistoryViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
