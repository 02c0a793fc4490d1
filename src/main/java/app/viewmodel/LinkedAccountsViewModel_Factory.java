package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkedAccountsViewModel_Factory implements Factory<LinkedAccountsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public LinkedAccountsViewModel_Factory(
      Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LinkedAccountsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new LinkedAccountsViewModel_Factory(contextProvider, settingsProvider);
  }

  public static LinkedAccountsViewModel newInstance(Context context, MobileApi settings) {
    return new LinkedAccountsViewModel(context, settings);
  }

  @Override
  public LinkedAccountsViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
