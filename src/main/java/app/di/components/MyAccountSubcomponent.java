/*
 * Dagger subcomponent for MyAccountActivityNew. The nested factory builds one per activity, and
 * inject fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.MyAccountActivityNew;

import dagger.android.AndroidInjector;

public interface MyAccountSubcomponent extends AndroidInjector<MyAccountActivityNew> {
  @Override
  void inject(MyAccountActivityNew activity);

  interface MyAccountSubcomponentBuilder extends AndroidInjector.Factory<MyAccountActivityNew> {
    @Override
    MyAccountSubcomponent create(MyAccountActivityNew activity);
  }
}
