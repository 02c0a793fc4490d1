/*
 * Dagger subcomponent for StoresCollectionActivity. The nested factory creates one per activity
 * instance, and inject fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.StoresCollectionActivity;

import dagger.android.AndroidInjector;

public interface StoresCollectionSubcomponent extends AndroidInjector<StoresCollectionActivity> {
  @Override
  void inject(StoresCollectionActivity activity);

  interface StoresCollectionSubcomponentBuilder extends AndroidInjector.Factory<StoresCollectionActivity> {
    @Override
    StoresCollectionSubcomponent create(StoresCollectionActivity activity);
  }
}
