package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClickHistoryViewModel_Factory implements Factory<ClickHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public ClickHistoryViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ClickHistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new ClickHistoryViewModel_Factory(contextProvider, settingsProvider);
  }

  public static ClickHistoryViewModel newInstance(Context context, MobileApi settings) {
    return new ClickHistoryViewModel(context, settings);
  }

  @Override
  public ClickHistoryViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
