/*
 * Dagger subcomponent for ClickHistoryActivity. The nested factory builds one per activity, and
 * its inject method fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.ClickHistoryActivity;

import dagger.android.AndroidInjector;

public interface ClickHistorySubcomponent extends AndroidInjector<ClickHistoryActivity> {
  @Override
  void inject(ClickHistoryActivity activity);

  interface ClickHistorySubcomponentBuilder extends AndroidInjector.Factory<ClickHistoryActivity> {
    @Override
    ClickHistorySubcomponent create(ClickHistoryActivity activity);
  }
}
