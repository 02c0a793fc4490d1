/*
 * Dagger subcomponent for CashBackIssueActivity. The nested factory makes one per activity, and
 * inject then fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.CashBackIssueActivity;

import dagger.android.AndroidInjector;

public interface CashBackIssueSubcomponent extends AndroidInjector<CashBackIssueActivity> {
  @Override
  void inject(CashBackIssueActivity activity);

  interface CashBackIssueSubcomponentBuilder extends AndroidInjector.Factory<CashBackIssueActivity> {
    @Override
    CashBackIssueSubcomponent create(CashBackIssueActivity activity);
  }
}
