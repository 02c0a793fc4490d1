/*
 * Wires a ViewModelFactory into a MyAccountActivityNew. create and the constructor both keep one
 * Provider, and injectMembers resolves it and forwards to inject. inject is the static field write
 * that both routes share.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.MyAccountActivityNew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivityInjector implements MembersInjector<MyAccountActivityNew> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MyAccountActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyAccountActivityNew> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MyAccountActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyAccountActivityNew instance) {
    // A fresh get() on each call leaves any sharing of factories to the Provider's own scoping.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(MyAccountActivityNew instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
