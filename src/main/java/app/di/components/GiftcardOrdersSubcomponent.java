/*
 * Dagger subcomponent for GiftcardOrdersActivity. Its nested factory creates one per activity
 * instance, and inject then fills that activity's fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.GiftcardOrdersActivity;

import dagger.android.AndroidInjector;

public interface GiftcardOrdersSubcomponent extends AndroidInjector<GiftcardOrdersActivity> {
  @Override
  void inject(GiftcardOrdersActivity activity);

  interface GiftcardOrdersSubcomponentBuilder extends AndroidInjector.Factory<GiftcardOrdersActivity> {
    @Override
    GiftcardOrdersSubcomponent create(GiftcardOrdersActivity activity);
  }
}
