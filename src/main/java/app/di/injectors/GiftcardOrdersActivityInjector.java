/*
 * Injects the ViewModelFactory into a GiftcardOrdersActivity. injectMembers pulls a factory from
 * the Provider given at construction and passes it, with the activity, to inject. That single
 * assignment is the only place in this class where the field gets set.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.GiftcardOrdersActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftcardOrdersActivityInjector implements MembersInjector<GiftcardOrdersActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GiftcardOrdersActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GiftcardOrdersActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new GiftcardOrdersActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftcardOrdersActivity instance) {
    // Each injection calls get() again rather than caching the first factory.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(GiftcardOrdersActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
