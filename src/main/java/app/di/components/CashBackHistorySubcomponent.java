/*
 * Dagger subcomponent that injects a CashBackHistoryActivity. Its nested factory creates one
 * subcomponent per activity instance.
 */
package app.di.components;

import com.fenlerel.app.view.activities.CashBackHistoryActivity;

import dagger.android.AndroidInjector;

public interface CashBackHistorySubcomponent extends AndroidInjector<CashBackHistoryActivity> {
  @Override
  void inject(CashBackHistoryActivity activity);

  interface CashBackHistorySubcomponentBuilder extends AndroidInjector.Factory<CashBackHistoryActivity> {
    @Override
    CashBackHistorySubcomponent create(CashBackHistoryActivity activity);
  }
}
