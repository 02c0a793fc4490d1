/*
 * Provides a RedeemActivity with its ViewModelFactory. injectMembers resolves the Provider kept
 * since construction and passes the result to the static inject, which assigns it to the
 * activity's field.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.RedeemActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemActivityInjector implements MembersInjector<RedeemActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RedeemActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RedeemActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RedeemActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RedeemActivity instance) {
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(RedeemActivity instance, ViewModelFactory viewModelFactory) {
    // This is a plain field assignment, so a later injection overwrites an earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
