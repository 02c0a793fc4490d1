/*
 * Hands a ReferralActivityNew its ViewModelFactory. The Provider stored at construction is
 * resolved each time injectMembers runs. The static inject then writes the result into the
 * activity's viewModelFactory field.
 */
package app.di.injectors;

import app.factory.ViewModelFactory;

import com.fenlerel.app.view.activities.ReferralActivityNew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralActivityInjector implements MembersInjector<ReferralActivityNew> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ReferralActivityInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferralActivityNew> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ReferralActivityInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferralActivityNew instance) {
    // There is no caching here; how the factory is scoped belongs to the Provider.
    inject(instance, viewModelFactoryProvider.get());
  }

  public static void inject(ReferralActivityNew instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
