/*
 * Dagger subcomponent for LinkedAccountsActivity. Its nested factory creates one per activity
 * instance, and inject then fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.LinkedAccountsActivity;

import dagger.android.AndroidInjector;

public interface LinkedAccountsSubcomponent extends AndroidInjector<LinkedAccountsActivity> {
  @Override
  void inject(LinkedAccountsActivity activity);

  interface LinkedAccountsSubcomponentBuilder extends AndroidInjector.Factory<LinkedAccountsActivity> {
    @Override
    LinkedAccountsSubcomponent create(LinkedAccountsActivity activity);
  }
}
