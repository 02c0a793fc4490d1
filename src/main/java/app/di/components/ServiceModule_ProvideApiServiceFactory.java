/*
 * Dagger factory for MobileApi that takes a Retrofit from its provider and calls
 * AppModule.provideApiService, which returns the ApiClient singleton's service.
 */
package app.di.components;

import app.api.MobileApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideApiServiceFactory implements Factory<MobileApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileApi get() {
    // The Retrofit instance is fetched on each get(), so its provider's scoping applies.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static MobileApi provideApiService(AppModule instance, Retrofit retrofit) {
    // A null service from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
