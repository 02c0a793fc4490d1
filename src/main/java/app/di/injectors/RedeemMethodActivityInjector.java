/*
 * Injects a ViewModelFactory into a RedeemMethodActivity. injectMembers resolves the constructor's
 * Provider and hands the factory to inject. inject is a static method that only assigns the field
 * and needs no injector instance.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.RedeemMethodActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemMethodActivityInjector implements MembersInjector<RedeemMethodActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RedeemMethodActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RedeemMethodActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RedeemMethodActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RedeemMethodActivity instance) {
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(RedeemMethodActivity instance, ViewModelFactory viewModelFactory) {
    // The field is written directly, so it must not be private in the activity.
    instance.viewModelFactory = viewModelFactory;
  }
}
