/*
 * Dagger subcomponent for RedeemHistoryActivity. The nested factory builds one per activity, and
 * inject fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.RedeemHistoryActivity;

import dagger.android.AndroidInjector;

public interface RedeemHistorySubcomponent extends AndroidInjector<RedeemHistoryActivity> {
  @Override
  void inject(RedeemHistoryActivity activity);

  interface RedeemHistorySubcomponentBuilder extends AndroidInjector.Factory<RedeemHistoryActivity> {
    @Override
    RedeemHistorySubcomponent create(RedeemHistoryActivity activity);
  }
}
