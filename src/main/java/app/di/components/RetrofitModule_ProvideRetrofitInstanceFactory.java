/*
 * Dagger factory for Retrofit. Each get() fetches an OkHttpClient from its provider and passes it
 * to AppModule.provideRetrofitInstance, which returns the ApiClient singleton's Retrofit.
 */
package app.di.components;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideRetrofitInstanceFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Requests a client on every call, so whether instances are shared depends on the provider's
    // scope.
    return provideRetrofitInstance(module, okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitInstanceFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideRetrofitInstanceFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstance(AppModule instance, OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitInstance(okHttpClient));
  }
}
