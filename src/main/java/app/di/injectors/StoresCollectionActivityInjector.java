/*
 * Supplies the ViewModelFactory for a StoresCollectionActivity. injectMembers asks the Provider
 * kept from construction for a factory and delegates to inject. inject is the static single-field
 * write, which callers holding a factory may also use directly.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.StoresCollectionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoresCollectionActivityInjector implements MembersInjector<StoresCollectionActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StoresCollectionActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StoresCollectionActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StoresCollectionActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoresCollectionActivity instance) {
    // The factory comes from get() at injection time, with each call asking anew.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(StoresCollectionActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
