/*
 * Dagger factory for OkHttpClient that calls AppModule.provideOkHttpClient on every get().
 */
package app.di.components;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public OkHttpModule_ProvideOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static OkHttpModule_ProvideOkHttpClientFactory create(AppModule module) {
    return new OkHttpModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(AppModule instance) {
    // A null client from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
