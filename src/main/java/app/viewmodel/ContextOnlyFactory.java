package app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextOnlyFactory implements Factory<GiftcardOrdersViewModel> {
  private final Provider<Context> contextProvider;

  public ContextOnlyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextOnlyFactory create(Provider<Context> contextProvider) {
    return new ContextOnlyFactory(contextProvider);
  }

  public static GiftcardOrdersViewModel newInstance(Context context) {
    return new GiftcardOrdersViewModel(context);
  }

  @Override
  public GiftcardOrdersViewModel get() {
    return newInstance(contextProvider.get());
  }
}
