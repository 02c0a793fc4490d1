/*
 * Sets the viewModelFactory field on a MyProfileActivityNew. injectMembers takes the factory from
 * the held Provider, while callers of the static inject pass it in directly. Both routes end in
 * that same static inject.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.MyProfileActivityNew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyProfileActivityInjector implements MembersInjector<MyProfileActivityNew> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MyProfileActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyProfileActivityNew> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MyProfileActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyProfileActivityNew instance) {
    // The factory is fetched when injection happens, not when this injector is created.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(MyProfileActivityNew instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
