/*
 * Sets the ViewModelFactory that a GiftCardsCollectionActivity uses. The injector keeps one
 * Provider, given either to the constructor or through create, and resolves it in injectMembers.
 * It then delegates the assignment to the static inject, so both paths write the field the same
 * way.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.GiftCardsCollectionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardsCollectionActivityInjector implements MembersInjector<GiftCardsCollectionActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GiftCardsCollectionActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GiftCardsCollectionActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new GiftCardsCollectionActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftCardsCollectionActivity instance) {
    // The Provider is resolved at injection time, not when the injector is built.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(GiftCardsCollectionActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
