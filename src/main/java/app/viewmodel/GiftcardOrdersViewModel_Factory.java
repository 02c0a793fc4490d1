/*
 * Supplies GiftcardOrdersViewModel objects to Dagger from a single Context provider; get() reads
 * that provider on every call and passes the value through newInstance to the constructor, which
 * takes no API or disposable dependency.
 */
package app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GiftcardOrdersViewModel_Factory implements Factory<GiftcardOrdersViewModel> {
  private final Provider<Context> contextProvider;

  public GiftcardOrdersViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GiftcardOrdersViewModel_Factory create(Provider<Context> contextProvider) {
    return new GiftcardOrdersViewModel_Factory(contextProvider);
  }

  public static GiftcardOrdersViewModel newInstance(Context context) {
    return new GiftcardOrdersViewModel(context);
  }

  @Override
  public GiftcardOrdersViewModel get() {
    return newInstance(contextProvider.get());
  }
}
