/*
 * Module methods that the Dagger factories call. The client, Retrofit and API-service methods all
 * return objects from the ApiClient.INSTANCE singleton. The context method returns the application
 * itself, and the disposable method makes a new container on each call.
 */
package app.di.components;

import android.content.Context;

import app.api.ApiClient;
import app.api.MobileApi;

import com.fenlerel.app.PWApplication;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AppModule {
  public CompositeDisposable provideCompositeDisposable() {
    // A new container per call, so each injection point disposes its own subscriptions.
    return new CompositeDisposable();
  }

  public Context provideContext(PWApplication application) {
    // The application serves as the Context, so it lives for the whole process.
    return application;
  }

  public OkHttpClient provideOkHttpClient() {
    return ApiClient.INSTANCE.getOkHttpClient();
  }

  public Retrofit provideRetrofitInstance(OkHttpClient okHttpClient) {
    return ApiClient.INSTANCE.getRetrofit();
  }

  public MobileApi provideApiService(Retrofit retrofit) {
    return ApiClient.INSTANCE.getService();
  }

  public MobileApi provideTokenRetrofit(OkHttpClient okHttpClient) {
    return ApiClient.INSTANCE.getService();
  }
}
