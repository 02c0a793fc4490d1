/*
 * Dagger subcomponent for RedeemMethodActivity. The nested factory builds one per activity, and
 * inject fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.RedeemMethodActivity;

import dagger.android.AndroidInjector;

public interface RedeemMethodSubcomponent extends AndroidInjector<RedeemMethodActivity> {
  @Override
  void inject(RedeemMethodActivity activity);

  interface RedeemMethodSubcomponentBuilder extends AndroidInjector.Factory<RedeemMethodActivity> {
    @Override
    RedeemMethodSubcomponent create(RedeemMethodActivity activity);
  }
}
