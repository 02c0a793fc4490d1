package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public ReferralViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ReferralViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new ReferralViewModel_Factory(contextProvider, settingsProvider);
  }

  public static ReferralViewModel newInstance(Context context, MobileApi settings) {
    return new ReferralViewModel(context, settings);
  }

  @Override
  public ReferralViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
