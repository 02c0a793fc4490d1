/*
 * Puts a ViewModelFactory into a RedeemHistoryActivity. The injector holds one Provider, and each
 * injectMembers call gets a factory from it and goes through inject. inject is the static method
 * that assigns the activity's field and can be called with any factory.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.RedeemHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemHistoryActivityInjector implements MembersInjector<RedeemHistoryActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RedeemHistoryActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RedeemHistoryActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RedeemHistoryActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RedeemHistoryActivity instance) {
    // Resolution happens on every call, so repeated injections get whatever the Provider returns
    // each time.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(RedeemHistoryActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
