package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenFactory implements Factory<ClickHistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public TokenFactory(Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TokenFactory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new TokenFactory(contextProvider, settingsProvider);
  }

  public static ClickHistoryViewModel newInstance(Context context, MobileApi settings) {
    return new ClickHistoryViewModel(context, settings);
  }

  @Override
  public ClickHistoryViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
