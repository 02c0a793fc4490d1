/*
 * Dagger subcomponent for DonateOxygenActivity. Its nested factory creates one per activity
 * instance, and inject populates that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.DonateOxygenActivity;

import dagger.android.AndroidInjector;

public interface DonateOxygenSubcomponent extends AndroidInjector<DonateOxygenActivity> {
  @Override
  void inject(DonateOxygenActivity activity);

  interface DonateOxygenSubcomponentBuilder extends AndroidInjector.Factory<DonateOxygenActivity> {
    @Override
    DonateOxygenSubcomponent create(DonateOxygenActivity activity);
  }
}
