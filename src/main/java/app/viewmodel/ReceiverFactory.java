package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReceiverFactory implements Factory<LinkedAccountsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public ReceiverFactory(
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ReceiverFactory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new ReceiverFactory(contextProvider, settingsProvider);
  }

  public static LinkedAccountsViewModel newInstance(Context context, MobileApi settings) {
    return new LinkedAccountsViewModel(context, settings);
  }

  @Override
  public LinkedAccountsViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
