/*
 * Dagger subcomponent for GiftCardsCollectionActivity. The nested factory creates one per activity
 * instance, after which inject fills that activity's injectable fields.
 */
package app.di.components;

import com.fenlerel.app.view.activities.GiftCardsCollectionActivity;

import dagger.android.AndroidInjector;

public interface GiftCardsCollectionSubcomponent extends AndroidInjector<GiftCardsCollectionActivity> {
  @Override
  void inject(GiftCardsCollectionActivity activity);

  interface GiftCardsCollectionSubcomponentBuilder extends AndroidInjector.Factory<GiftCardsCollectionActivity> {
    @Override
    GiftCardsCollectionSubcomponent create(GiftCardsCollectionActivity activity);
  }
}
