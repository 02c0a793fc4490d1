/*
 * Dagger subcomponent for MyProfileActivityNew. The nested factory builds one per activity, and
 * inject fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.MyProfileActivityNew;

import dagger.android.AndroidInjector;

public interface MyProfileSubcomponent extends AndroidInjector<MyProfileActivityNew> {
  @Override
  void inject(MyProfileActivityNew activity);

  interface MyProfileSubcomponentBuilder extends AndroidInjector.Factory<MyProfileActivityNew> {
    @Override
    MyProfileSubcomponent create(MyProfileActivityNew activity);
  }
}
