/*
 * Dagger factory that supplies MobileApi through AppModule.provideTokenRetrofit. Each get() pulls
 * an OkHttpClient from its provider and hands it to the module.
 */
package app.di.components;

import app.api.MobileApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideTokenRetrofitFactory implements Factory<MobileApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceModule_ProvideTokenRetrofitFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MobileApi get() {
    // Asks the provider for a client on every call, so scoping is decided by that provider.
    return provideTokenRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiServiceModule_ProvideTokenRetrofitFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceModule_ProvideTokenRetrofitFactory(module, okHttpClientProvider);
  }

  public static MobileApi provideTokenRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    // Fails with NullPointerException if the module method returns null, rather than injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRetrofit(okHttpClient));
  }
}
