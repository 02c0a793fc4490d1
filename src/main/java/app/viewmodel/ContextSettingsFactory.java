package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextSettingsFactory implements Factory<CashBackHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public ContextSettingsFactory(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ContextSettingsFactory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new ContextSettingsFactory(contextProvider, settingsProvider);
  }

  public static CashBackHistoryViewModel newInstance(Context context, MobileApi settings) {
    return new CashBackHistoryViewModel(context, settings);
  }

  @Override
  public CashBackHistoryViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
