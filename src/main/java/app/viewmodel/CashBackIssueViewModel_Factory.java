package app.viewmodel;

import android.content.Context;

import app.api.MobileApi;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class CashBackIssueViewModel_Factory implements Factory<CashBackIssueViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> sourceProvider;

  private final Provider<MobileApi> settingsProvider;

  public CashBackIssueViewModel_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CashBackIssueViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CompositeDisposable> sourceProvider,
      Provider<MobileApi> settingsProvider) {
    return new CashBackIssueViewModel_Factory(contextProvider, sourceProvider, settingsProvider);
  }

  public static CashBackIssueViewModel newInstance(Context context,
      CompositeDisposable source, MobileApi settings) {
    return new CashBackIssueViewModel(context, source, settings);
  }

  @Override
  public CashBackIssueViewModel get() {
    return newInstance(contextProvider.get(), sourceProvider.get(), settingsProvider.get());
  }
}
