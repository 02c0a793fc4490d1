/*
 * Dagger subcomponent for SpinWheelActivity. Its nested factory creates one per activity, and
 * inject fills its fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.SpinWheelActivity;

import dagger.android.AndroidInjector;

public interface SpinWheelSubcomponent extends AndroidInjector<SpinWheelActivity> {
  @Override
  void inject(SpinWheelActivity activity);

  interface SpinWheelSubcomponentBuilder extends AndroidInjector.Factory<SpinWheelActivity> {
    @Override
    SpinWheelSubcomponent create(SpinWheelActivity activity);
  }
}
