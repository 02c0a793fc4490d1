/*
 * Dagger subcomponent for ReferralActivityNew. Its nested factory creates one per activity, and
 * inject fills its fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.ReferralActivityNew;

import dagger.android.AndroidInjector;

public interface ReferralSubcomponent extends AndroidInjector<ReferralActivityNew> {
  @Override
  void inject(ReferralActivityNew activity);

  interface ReferralSubcomponentBuilder extends AndroidInjector.Factory<ReferralActivityNew> {
    @Override
    ReferralSubcomponent create(ReferralActivityNew activity);
  }
}
