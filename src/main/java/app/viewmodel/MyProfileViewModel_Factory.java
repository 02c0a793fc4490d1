package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MobileApi> settingsProvider;

  public MyProfileViewModel_Factory(Provider<Context> contextProvider, Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MyProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MobileApi> settingsProvider) {
    return new MyProfileViewModel_Factory(contextProvider, settingsProvider);
  }

  public static MyProfileViewModel newInstance(Context context, MobileApi settings) {
    return new MyProfileViewModel(context, settings);
  }

  @Override
  public MyProfileViewModel get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }
}
