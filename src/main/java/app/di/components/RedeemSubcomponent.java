/*
 * Dagger subcomponent for RedeemActivity. Its nested factory creates one per activity, and inject
 * fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.RedeemActivity;

import dagger.android.AndroidInjector;

public interface RedeemSubcomponent extends AndroidInjector<RedeemActivity> {
  @Override
  void inject(RedeemActivity activity);

  interface RedeemSubcomponentBuilder extends AndroidInjector.Factory<RedeemActivity> {
    @Override
    RedeemSubcomponent create(RedeemActivity activity);
  }
}
