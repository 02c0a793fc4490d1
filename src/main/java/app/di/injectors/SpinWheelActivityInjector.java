/*
 * Assigns a ViewModelFactory to a SpinWheelActivity. create builds an injector around a Provider,
 * and injectMembers resolves that Provider on each call. The static inject performs the assignment
 * for either route.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.SpinWheelActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpinWheelActivityInjector implements MembersInjector<SpinWheelActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SpinWheelActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SpinWheelActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SpinWheelActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SpinWheelActivity instance) {
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(SpinWheelActivity instance, ViewModelFactory viewModelFactory) {
    // Injecting the same activity again replaces its factory with the newly supplied one.
    instance.viewModelFactory = viewModelFactory;
  }
}
