/*
 * Fills in the viewModelFactory field of a ClickHistoryActivity. injectMembers takes a factory
 * from the stored Provider and hands it to the static inject. That method does the field write and
 * also serves callers that already hold a factory.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.ClickHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClickHistoryActivityInjector implements MembersInjector<ClickHistoryActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ClickHistoryActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ClickHistoryActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ClickHistoryActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ClickHistoryActivity instance) {
    // get() runs on each call, so whether activities share a factory is up to the Provider.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(ClickHistoryActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
