/*
 * Builds and wires the dependency graph for the application and fifteen activities using Dagger's
 * dagger.android support. A caller gets a builder, supplies the PWApplication, and builds one
 * AppComponentImpl. That component holds every Provider and caches the HTTP client, the Retrofit
 * instance and both MobileApi services once each. It also exposes two maps: one from activity
 * class to subcomponent builder, and one from ViewModel class to view-model provider. Injecting
 * the application installs a dispatching injector built from the first map. When an activity is
 * later injected, its subcomponent gives it a fresh dispatching injector and a ViewModelFactory
 * over the second map, and every subcomponent reuses the one parent's cached network objects.
 */
package app.di;

import android.content.Context;

import app.api.MobileApi;
import app.di.components.ApiServiceModule_ProvideTokenRetrofitFactory;
import app.di.components.AppModule;
import app.di.components.CashBackHistorySubcomponent;
import app.di.components.CashBackIssueSubcomponent;
import app.di.components.ClickHistorySubcomponent;
import app.di.components.ContextModule_ProvideCompositeDisposableFactory;
import app.di.components.DonateOxygenSubcomponent;
import app.di.components.GiftCardsCollectionSubcomponent;
import app.di.components.GiftcardOrdersSubcomponent;
import app.di.components.LinkedAccountsSubcomponent;
import app.di.components.MyAccountSubcomponent;
import app.di.components.MyProfileSubcomponent;
import app.di.components.OkHttpModule_ProvideOkHttpClientFactory;
import app.di.components.RedeemHistorySubcomponent;
import app.di.components.RedeemMethodSubcomponent;
import app.di.components.RedeemSubcomponent;
import app.di.components.ReferralSubcomponent;
import app.di.components.RepositoryModule_ProvideContextFactory;
import app.di.components.RetrofitModule_ProvideRetrofitInstanceFactory;
import app.di.components.ServiceModule_ProvideApiServiceFactory;
import app.di.components.SpinWheelSubcomponent;
import app.di.components.StoresCollectionSubcomponent;
import app.di.injectors.CashBackHistoryActivityInjector;
import app.di.injectors.CashBackIssueActivityInjector;
import app.di.injectors.ClickHistoryActivityInjector;
import app.di.injectors.DonateOxygenActivityInjector;
import app.di.injectors.GiftCardsCollectionActivityInjector;
import app.di.injectors.GiftcardOrdersActivityInjector;
import app.di.injectors.LinkedAccountsActivityInjector;
import app.di.injectors.MyAccountActivityInjector;
import app.di.injectors.MyProfileActivityInjector;
import app.di.injectors.RedeemActivityInjector;
import app.di.injectors.RedeemHistoryActivityInjector;
import app.di.injectors.RedeemMethodActivityInjector;
import app.di.injectors.ReferralActivityInjector;
import app.di.injectors.SpinWheelActivityInjector;
import app.di.injectors.StoresCollectionActivityInjector;
import app.factory.ViewModelFactory;
import app.viewmodel.MyAccountViewModel_Factory;
import app.viewmodel.ReferralViewModel_Factory;
import app.viewmodel.CashBackHistoryViewModel;
import app.viewmodel.CashBackIssueViewModel;
import app.viewmodel.ClickHistoryViewModel;
import app.viewmodel.MyProfileViewModel_Factory;
import app.viewmodel.GiftcardOrdersViewModel_Factory;
import app.viewmodel.CashBackHistoryViewModel_Factory;
import app.viewmodel.RedeemHistoryViewModel_Factory;
import app.viewmodel.CashBackIssueViewModel_Factory;
import app.viewmodel.DonateOxygenViewModel;
import app.viewmodel.GiftCardsCollectionView;
import app.viewmodel.GiftcardOrdersViewModel;
import app.viewmodel.LinkedAccountsViewModel;
import app.viewmodel.RedeemViewModel2_Factory;
import app.viewmodel.StoresCollectionViewModel_Factory;
import app.viewmodel.MyAccountViewModel;
import app.viewmodel.MyProfileViewModel;
import app.viewmodel.LinkedAccountsViewModel_Factory;
import app.viewmodel.RedeemHistoryViewModel;
import app.viewmodel.RedeemViewModel;
import app.viewmodel.RedeemViewModel2;
import app.viewmodel.ReferralViewModel;
import app.viewmodel.SpinWheelViewModel_Factory;
import app.viewmodel.DonateOxygenViewModel_Factory;
import app.viewmodel.RedeemViewModel_Factory;
import app.viewmodel.SpinWheelViewModel;
import app.viewmodel.GiftCardsCollectionView_Factory;
import app.viewmodel.StoresCollectionViewModel;
import app.viewmodel.ClickHistoryViewModel_Factory;

import com.fenlerel.app.PWApplication;
import com.fenlerel.app.view.activities.CashBackHistoryActivity;
import com.fenlerel.app.view.activities.CashBackIssueActivity;
import com.fenlerel.app.view.activities.ClickHistoryActivity;
import com.fenlerel.app.view.activities.DonateOxygenActivity;
import com.fenlerel.app.view.activities.GiftCardsCollectionActivity;
import com.fenlerel.app.view.activities.GiftcardOrdersActivity;
import com.fenlerel.app.view.activities.LinkedAccountsActivity;
import com.fenlerel.app.view.activities.MyAccountActivityNew;
import com.fenlerel.app.view.activities.MyProfileActivityNew;
import com.fenlerel.app.view.activities.RedeemActivity;
import com.fenlerel.app.view.activities.RedeemHistoryActivity;
import com.fenlerel.app.view.activities.RedeemMethodActivity;
import com.fenlerel.app.view.activities.ReferralActivityNew;
import com.fenlerel.app.view.activities.SpinWheelActivity;
import com.fenlerel.app.view.activities.StoresCollectionActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.AndroidInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds the static builder() entry point and the nested implementations that it and the built
 * component hand out.
 */
public final class DaggerAppComponent {
  /**
   * Returns a new, empty builder on every call. Two calls therefore yield independent builders
   * and, once built, independent graphs, each with its own cached OkHttpClient and API services.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Collects the one required input, the application, before build(). The AppModule is not
   * supplied by callers; it is created inside build().
   */
  private static final class AppComponentBuilderImpl extends AppComponent.AppComponentBuilder {
    /**
     * Stays null until setApplication is called; build() refuses to proceed while it is null.
     */
    private PWApplication application;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when setApplication was never called, so a graph without its
      // application object cannot be built.
      Preconditions.checkBuilderRequirement(application, PWApplication.class);
      // A new AppModule is created for each build, and every module-backed provider in the
      // resulting component calls methods on that single instance.
      return new AppComponentImpl(new AppModule(), application);
    }

    @Override
    public void setApplication(PWApplication application) {
      // Rejects null at once with a NullPointerException instead of letting build() fail later. A
      // second call simply replaces the earlier value.
      this.application = Preconditions.checkNotNull(application);
    }
  }

  /**
   * Creates the MyAccountActivityNew subcomponent when the dispatching injector asks for it. Its
   * provider makes a new factory object on each get(), and the factory carries only the parent
   * component reference.
   */
  private static final class MyAccountSubcomponentFactory implements MyAccountSubcomponent.MyAccountSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public MyAccountSubcomponent create(MyAccountActivityNew maan) {
      // The null check is the only use of the activity in this method. The subcomponent receives
      // the activity but keeps only the parent.
      Preconditions.checkNotNull(maan);
      // Passes the parent so the subcomponent reuses the parent's providers and cached objects
      // instead of building its own graph.
      return new MyAccountSubcomponentImpl(appComponent, maan);
    }

    /**
     * Private, so only the anonymous provider in AppComponentImpl.initialize creates these
     * factories.
     */
    private MyAccountSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Follows the same steps for MyProfileActivityNew: null-check the activity, then return a
   * MyProfileSubcomponentImpl bound to the shared parent.
   */
  private static final class MyProfileSubcomponentFactory implements MyProfileSubcomponent.MyProfileSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public MyProfileSubcomponent create(MyProfileActivityNew mpan) {
      Preconditions.checkNotNull(mpan);
      return new MyProfileSubcomponentImpl(appComponent, mpan);
    }

    private MyProfileSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves ReferralActivityNew. The dispatcher finds it because its provider is registered under
   * ReferralActivityNew.class in activityInjectorMap.
   */
  private static final class ReferralSubcomponentFactory implements ReferralSubcomponent.ReferralSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public ReferralSubcomponent create(ReferralActivityNew ran) {
      Preconditions.checkNotNull(ran);
      return new ReferralSubcomponentImpl(appComponent, ran);
    }

    private ReferralSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves CashBackIssueActivity. Its provider is keyed by CashBackIssueActivity.class, and the
   * activity type accepted by create must be that same class.
   */
  private static final class CashBackIssueSubcomponentFactory implements CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public CashBackIssueSubcomponent create(CashBackIssueActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CashBackIssueSubcomponentImpl(appComponent, activity);
    }

    private CashBackIssueSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves CashBackHistoryActivity. A null activity fails here with NullPointerException before
   * any subcomponent is made.
   */
  private static final class CashBackHistorySubcomponentFactory implements CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public CashBackHistorySubcomponent create(CashBackHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CashBackHistorySubcomponentImpl(appComponent, activity);
    }

    private CashBackHistorySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves LinkedAccountsActivity, found through the LinkedAccountsActivity.class entry of the
   * activity map.
   */
  private static final class LinkedAccountsSubcomponentFactory implements LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public LinkedAccountsSubcomponent create(LinkedAccountsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LinkedAccountsSubcomponentImpl(appComponent, activity);
    }

    private LinkedAccountsSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves RedeemActivity. This subcomponent path ends at RedeemActivityInjector, which gets the
   * same shared view-model map as every other screen.
   */
  private static final class RedeemSubcomponentFactory implements RedeemSubcomponent.RedeemSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public RedeemSubcomponent create(RedeemActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RedeemSubcomponentImpl(appComponent, activity);
    }

    private RedeemSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves RedeemMethodActivity. Like every factory here, it holds no state beyond the parent
   * reference, so discarding it after use loses nothing.
   */
  private static final class RedeemMethodSubcomponentFactory implements RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public RedeemMethodSubcomponent create(RedeemMethodActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RedeemMethodSubcomponentImpl(appComponent, activity);
    }

    private RedeemMethodSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves RedeemHistoryActivity through the RedeemHistoryActivity.class key of the activity map.
   */
  private static final class RedeemHistorySubcomponentFactory implements RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public RedeemHistorySubcomponent create(RedeemHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RedeemHistorySubcomponentImpl(appComponent, activity);
    }

    private RedeemHistorySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves ClickHistoryActivity. The activity passes through create only for the null check.
   */
  private static final class ClickHistorySubcomponentFactory implements ClickHistorySubcomponent.ClickHistorySubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public ClickHistorySubcomponent create(ClickHistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ClickHistorySubcomponentImpl(appComponent, activity);
    }

    private ClickHistorySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves GiftcardOrdersActivity, registered in the activity map under
   * GiftcardOrdersActivity.class.
   */
  private static final class GiftcardOrdersSubcomponentFactory implements GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public GiftcardOrdersSubcomponent create(GiftcardOrdersActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GiftcardOrdersSubcomponentImpl(appComponent, activity);
    }

    private GiftcardOrdersSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves SpinWheelActivity. A new factory and a new subcomponent are created on every injection
   * of such an activity.
   */
  private static final class SpinWheelSubcomponentFactory implements SpinWheelSubcomponent.SpinWheelSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public SpinWheelSubcomponent create(SpinWheelActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SpinWheelSubcomponentImpl(appComponent, activity);
    }

    private SpinWheelSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves DonateOxygenActivity through the DonateOxygenActivity.class entry of the activity map.
   */
  private static final class DonateOxygenSubcomponentFactory implements DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public DonateOxygenSubcomponent create(DonateOxygenActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DonateOxygenSubcomponentImpl(appComponent, activity);
    }

    private DonateOxygenSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves StoresCollectionActivity, using the same parent component as all the other screens.
   */
  private static final class StoresCollectionSubcomponentFactory implements StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public StoresCollectionSubcomponent create(StoresCollectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StoresCollectionSubcomponentImpl(appComponent, activity);
    }

    private StoresCollectionSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Serves GiftCardsCollectionActivity, the last of the fifteen activity keys in
   * activityInjectorMap.
   */
  private static final class GiftCardsCollectionSubcomponentFactory implements GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public GiftCardsCollectionSubcomponent create(GiftCardsCollectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GiftCardsCollectionSubcomponentImpl(appComponent, activity);
    }

    private GiftCardsCollectionSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * The root graph. It owns every Provider field, assigns each one exactly once in initialize()
   * during construction, and builds on demand the two maps through which activities and view
   * models are looked up. Every subcomponent points back to this one instance.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Inside the anonymous Provider classes in initialize(), "this" means the Provider, so those
     * classes pass self to reach the component.
     */
    private final AppComponentImpl self = this;

    /**
     * The subcomponent builder providers, one per activity. None of them is cached, so each get()
     * returns a new factory.
     */
    private Provider<MyAccountSubcomponent.MyAccountSubcomponentBuilder> myAccountSubcomponentBuilderProvider;

    private Provider<MyProfileSubcomponent.MyProfileSubcomponentBuilder> myProfileSubcomponentBuilderProvider;

    private Provider<ReferralSubcomponent.ReferralSubcomponentBuilder> referralSubcomponentBuilderProvider;

    private Provider<CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder> cashBackIssueSubcomponentBuilderProvider;

    private Provider<CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder> cashBackHistorySubcomponentBuilderProvider;

    private Provider<LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder> linkedAccountsSubcomponentBuilderProvider;

    private Provider<RedeemSubcomponent.RedeemSubcomponentBuilder> redeemSubcomponentBuilderProvider;

    private Provider<RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder> redeemMethodSubcomponentBuilderProvider;

    private Provider<RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder> redeemHistorySubcomponentBuilderProvider;

    private Provider<ClickHistorySubcomponent.ClickHistorySubcomponentBuilder> clickHistorySubcomponentBuilderProvider;

    private Provider<GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder> giftcardOrdersSubcomponentBuilderProvider;

    private Provider<SpinWheelSubcomponent.SpinWheelSubcomponentBuilder> spinWheelSubcomponentBuilderProvider;

    private Provider<DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder> donateOxygenSubcomponentBuilderProvider;

    private Provider<StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder> storesCollectionSubcomponentBuilderProvider;

    private Provider<GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder> giftCardsCollectionSubcomponentBuilderProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() calls the module method again. Each view model
     * built with it receives whatever that call returns, rather than one shared value held here.
     */
    private Provider<CompositeDisposable> provideCompositeDisposableProvider;

    /**
     * Wraps the single application object passed to the builder; every get() returns that same
     * instance.
     */
    private Provider<PWApplication> applicationProvider;

    /**
     * Derived from the application through the module. It is unscoped, so the module is asked
     * again on each get().
     */
    private Provider<Context> provideContextProvider;

    /**
     * Cached: the first get() creates the client and every later call, from any thread, returns
     * that same object. Both MobileApi bindings below are built on it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * A cached Retrofit built from the cached client. Its only consumer in this graph is
     * provideApiServiceProvider.
     */
    private Provider<Retrofit> provideRetrofitInstanceProvider;

    /**
     * A cached MobileApi built from the Retrofit instance, and the API source passed to most view
     * models.
     */
    private Provider<MobileApi> provideApiServiceProvider;

    /**
     * View-model providers are unscoped, so each get() constructs a new view model with freshly
     * resolved dependencies.
     */
    private Provider<MyAccountViewModel> myAccountViewModelProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<ReferralViewModel> referralViewModelProvider;

    /**
     * A second cached MobileApi binding. It comes from its own module method, which is fed the
     * OkHttpClient provider directly rather than the Retrofit provider, but it still shares the
     * single client.
     */
    private Provider<MobileApi> provideTokenRetrofitProvider;

    private Provider<CashBackIssueViewModel> cashBackIssueViewModelProvider;

    private Provider<CashBackHistoryViewModel> cashBackHistoryViewModelProvider;

    private Provider<LinkedAccountsViewModel> linkedAccountsViewModelProvider;

    /**
     * RedeemViewModel2 and RedeemViewModel are separate bindings with separate map keys, so both
     * are available at the same time.
     */
    private Provider<RedeemViewModel2> redeemViewModel2Provider;

    private Provider<RedeemViewModel> redeemViewModelProvider;

    private Provider<RedeemHistoryViewModel> redeemHistoryViewModelProvider;

    private Provider<ClickHistoryViewModel> clickHistoryViewModelProvider;

    private Provider<GiftcardOrdersViewModel> giftcardOrdersViewModelProvider;

    private Provider<SpinWheelViewModel> spinWheelViewModelProvider;

    private Provider<DonateOxygenViewModel> donateOxygenViewModelProvider;

    private Provider<StoresCollectionViewModel> storesCollectionViewModelProvider;

    /**
     * Bound like the view models and registered under GiftCardsCollectionView.class in the
     * view-model map. The map's key type requires that class to extend ViewModel.
     */
    private Provider<GiftCardsCollectionView> giftCardsCollectionViewProvider;

    /**
     * All wiring happens in initialize() before the constructor returns, so the component is
     * complete when build() hands it out.
     */
    private AppComponentImpl(AppModule appModuleParam, PWApplication applicationParam) {

      initialize(appModuleParam, applicationParam);
    }

    /**
     * Builds a new ViewModelFactory, and a new view-model map, on every call. Each activity
     * injection therefore gets its own factory, backed by the same shared providers.
     */
    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(viewModelInjectorMap());
    }

    /**
     * Creates a new dispatching injector on each call from the activity map. The second,
     * string-keyed map is empty because this graph has no string-keyed bindings.
     */
    private DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Application injection only stores a dispatching injector on the application's
     * androidInjector member; the method returns the same instance it received.
     */
    private PWApplication injectApplication(PWApplication instance) {
      dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, createInjector());
      return instance;
    }

    /**
     * Statement order matters. Each module factory captures a provider field's current value, so a
     * field must be assigned before a later line passes it on. Moving the OkHttpClient assignment
     * below the Retrofit one, for example, would hand null to the Retrofit factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final PWApplication applicationParam) {
      // Each anonymous provider closes over self, so a factory made here always targets this
      // component, even when get() runs much later from the dispatcher.
      this.myAccountSubcomponentBuilderProvider = new Provider<MyAccountSubcomponent.MyAccountSubcomponentBuilder>() {
        @Override
        public MyAccountSubcomponent.MyAccountSubcomponentBuilder get() {
          return new MyAccountSubcomponentFactory(self);
        }
      };
      this.myProfileSubcomponentBuilderProvider = new Provider<MyProfileSubcomponent.MyProfileSubcomponentBuilder>() {
        @Override
        public MyProfileSubcomponent.MyProfileSubcomponentBuilder get() {
          return new MyProfileSubcomponentFactory(self);
        }
      };
      this.referralSubcomponentBuilderProvider = new Provider<ReferralSubcomponent.ReferralSubcomponentBuilder>() {
        @Override
        public ReferralSubcomponent.ReferralSubcomponentBuilder get() {
          return new ReferralSubcomponentFactory(self);
        }
      };
      this.cashBackIssueSubcomponentBuilderProvider = new Provider<CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder>() {
        @Override
        public CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder get() {
          return new CashBackIssueSubcomponentFactory(self);
        }
      };
      this.cashBackHistorySubcomponentBuilderProvider = new Provider<CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder>() {
        @Override
        public CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder get() {
          return new CashBackHistorySubcomponentFactory(self);
        }
      };
      this.linkedAccountsSubcomponentBuilderProvider = new Provider<LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder>() {
        @Override
        public LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder get() {
          return new LinkedAccountsSubcomponentFactory(self);
        }
      };
      this.redeemSubcomponentBuilderProvider = new Provider<RedeemSubcomponent.RedeemSubcomponentBuilder>() {
        @Override
        public RedeemSubcomponent.RedeemSubcomponentBuilder get() {
          return new RedeemSubcomponentFactory(self);
        }
      };
      this.redeemMethodSubcomponentBuilderProvider = new Provider<RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder>() {
        @Override
        public RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder get() {
          return new RedeemMethodSubcomponentFactory(self);
        }
      };
      this.redeemHistorySubcomponentBuilderProvider = new Provider<RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder>() {
        @Override
        public RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder get() {
          return new RedeemHistorySubcomponentFactory(self);
        }
      };
      this.clickHistorySubcomponentBuilderProvider = new Provider<ClickHistorySubcomponent.ClickHistorySubcomponentBuilder>() {
        @Override
        public ClickHistorySubcomponent.ClickHistorySubcomponentBuilder get() {
          return new ClickHistorySubcomponentFactory(self);
        }
      };
      this.giftcardOrdersSubcomponentBuilderProvider = new Provider<GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder>() {
        @Override
        public GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder get() {
          return new GiftcardOrdersSubcomponentFactory(self);
        }
      };
      this.spinWheelSubcomponentBuilderProvider = new Provider<SpinWheelSubcomponent.SpinWheelSubcomponentBuilder>() {
        @Override
        public SpinWheelSubcomponent.SpinWheelSubcomponentBuilder get() {
          return new SpinWheelSubcomponentFactory(self);
        }
      };
      this.donateOxygenSubcomponentBuilderProvider = new Provider<DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder>() {
        @Override
        public DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder get() {
          return new DonateOxygenSubcomponentFactory(self);
        }
      };
      this.storesCollectionSubcomponentBuilderProvider = new Provider<StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder>() {
        @Override
        public StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder get() {
          return new StoresCollectionSubcomponentFactory(self);
        }
      };
      this.giftCardsCollectionSubcomponentBuilderProvider = new Provider<GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder>() {
        @Override
        public GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder get() {
          return new GiftCardsCollectionSubcomponentFactory(self);
        }
      };
      // Given the module instance. Because the provider is unscoped, the factory calls the module
      // method on every get().
      this.provideCompositeDisposableProvider = ContextModule_ProvideCompositeDisposableFactory.create(appModuleParam);
      // InstanceFactory returns the given object on each get(); the builder has already rejected a
      // null application.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Depends on applicationProvider, so it must stay below the line that assigns it.
      this.provideContextProvider = RepositoryModule_ProvideContextFactory.create(appModuleParam, applicationProvider);
      // DoubleCheck memoizes with double-checked locking: the first get() builds the client and
      // later calls return it, giving one OkHttpClient per component.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule_ProvideOkHttpClientFactory.create(appModuleParam));
      // Receives the cached client provider, so the Retrofit instance and the token-based service
      // both reuse the one client.
      this.provideRetrofitInstanceProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitInstanceFactory.create(appModuleParam, provideOkHttpClientProvider));
      // Cached on top of the cached Retrofit. The first get() here triggers Retrofit's get(),
      // which triggers the client's get(), and each object is created only once.
      this.provideApiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideApiServiceFactory.create(appModuleParam, provideRetrofitInstanceProvider));
      // Argument order follows each view-model factory's create signature. Here the disposable
      // source comes first, as it does for the two collection providers, unlike the context-first
      // order of most others.
      this.myAccountViewModelProvider = MyAccountViewModel_Factory.create(provideCompositeDisposableProvider, provideContextProvider, provideApiServiceProvider);
      this.myProfileViewModelProvider = MyProfileViewModel_Factory.create(provideContextProvider, provideApiServiceProvider);
      this.referralViewModelProvider = ReferralViewModel_Factory.create(provideContextProvider, provideApiServiceProvider);
      // Assigned after three view models, but it must stay above cashBackIssueViewModelProvider on
      // the next line, the first provider that uses it.
      this.provideTokenRetrofitProvider = DoubleCheck.provider(ApiServiceModule_ProvideTokenRetrofitFactory.create(appModuleParam, provideOkHttpClientProvider));
      // CashBackIssueViewModel receives the token-based MobileApi, not provideApiServiceProvider.
      this.cashBackIssueViewModelProvider = CashBackIssueViewModel_Factory.create(provideContextProvider, provideCompositeDisposableProvider, provideTokenRetrofitProvider);
      this.cashBackHistoryViewModelProvider = CashBackHistoryViewModel_Factory.create(provideContextProvider, provideApiServiceProvider);
      this.linkedAccountsViewModelProvider = LinkedAccountsViewModel_Factory.create(provideContextProvider, provideApiServiceProvider);
      // RedeemViewModel2, like RedeemHistoryViewModel two lines below, receives both MobileApi
      // bindings plus the disposable source.
      this.redeemViewModel2Provider = RedeemViewModel2_Factory.create(provideContextProvider, provideApiServiceProvider, provideCompositeDisposableProvider, provideTokenRetrofitProvider);
      // RedeemViewModel takes only context and the Retrofit-based API, unlike RedeemViewModel2
      // above.
      this.redeemViewModelProvider = RedeemViewModel_Factory.create(provideContextProvider, provideApiServiceProvider);
      this.redeemHistoryViewModelProvider = RedeemHistoryViewModel_Factory.create(provideContextProvider, provideApiServiceProvider, provideCompositeDisposableProvider, provideTokenRetrofitProvider);
      this.clickHistoryViewModelProvider = ClickHistoryViewModel_Factory.create(provideContextProvider, provideApiServiceProvider);
      // Takes only the context provider; it receives no API service and no disposable source from
      // this graph.
      this.giftcardOrdersViewModelProvider = GiftcardOrdersViewModel_Factory.create(provideContextProvider);
      // SpinWheelViewModel, DonateOxygenViewModel and the two collection providers after it all
      // use the token-based API and not provideApiServiceProvider.
      this.spinWheelViewModelProvider = SpinWheelViewModel_Factory.create(provideContextProvider, provideCompositeDisposableProvider, provideTokenRetrofitProvider);
      this.donateOxygenViewModelProvider = DonateOxygenViewModel_Factory.create(provideContextProvider, provideCompositeDisposableProvider, provideTokenRetrofitProvider);
      this.storesCollectionViewModelProvider = StoresCollectionViewModel_Factory.create(provideCompositeDisposableProvider, provideContextProvider, provideTokenRetrofitProvider);
      // The last assignment. The maps read these fields only when they are built later, so the
      // maps need no particular position relative to initialize().
      this.giftCardsCollectionViewProvider = GiftCardsCollectionView_Factory.create(provideCompositeDisposableProvider, provideContextProvider, provideTokenRetrofitProvider);
    }

    /**
     * Called to give the application its injector. It delegates to injectApplication and ignores
     * the returned instance.
     */
    @Override
    public void inject(PWApplication application) {
      injectApplication(application);
    }

    /**
     * Maps each activity class to the provider of its subcomponent builder. The map is rebuilt on
     * every createInjector() call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
      // The raw Provider casts are needed because each field's type names its own builder, while
      // the map's value type is a Provider of AndroidInjector.Factory. Fifteen puts match the
      // declared capacity of 15, and an activity class with no entry here has no injector to
      // dispatch to.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MyAccountActivityNew.class, (Provider) myAccountSubcomponentBuilderProvider).put(MyProfileActivityNew.class, (Provider) myProfileSubcomponentBuilderProvider).put(ReferralActivityNew.class, (Provider) referralSubcomponentBuilderProvider).put(CashBackIssueActivity.class, (Provider) cashBackIssueSubcomponentBuilderProvider).put(CashBackHistoryActivity.class, (Provider) cashBackHistorySubcomponentBuilderProvider).put(LinkedAccountsActivity.class, (Provider) linkedAccountsSubcomponentBuilderProvider).put(RedeemActivity.class, (Provider) redeemSubcomponentBuilderProvider).put(RedeemMethodActivity.class, (Provider) redeemMethodSubcomponentBuilderProvider).put(RedeemHistoryActivity.class, (Provider) redeemHistorySubcomponentBuilderProvider).put(ClickHistoryActivity.class, (Provider) clickHistorySubcomponentBuilderProvider).put(GiftcardOrdersActivity.class, (Provider) giftcardOrdersSubcomponentBuilderProvider).put(SpinWheelActivity.class, (Provider) spinWheelSubcomponentBuilderProvider).put(DonateOxygenActivity.class, (Provider) donateOxygenSubcomponentBuilderProvider).put(StoresCollectionActivity.class, (Provider) storesCollectionSubcomponentBuilderProvider).put(GiftCardsCollectionActivity.class, (Provider) giftCardsCollectionSubcomponentBuilderProvider).build();
    }

    /**
     * Maps ViewModel classes to their providers for ViewModelFactory. The factory receives only
     * these fifteen entries, so a view model not listed here is not available through it.
     */
    private Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelInjectorMap() {
      // Uses raw casts for the same reason as the activity map, because each provider field is
      // typed to its concrete view model. Its fifteen entries again match the capacity of 15.
      return MapBuilder.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>newMapBuilder(15).put(MyAccountViewModel.class, (Provider) myAccountViewModelProvider).put(MyProfileViewModel.class, (Provider) myProfileViewModelProvider).put(ReferralViewModel.class, (Provider) referralViewModelProvider).put(CashBackIssueViewModel.class, (Provider) cashBackIssueViewModelProvider).put(CashBackHistoryViewModel.class, (Provider) cashBackHistoryViewModelProvider).put(LinkedAccountsViewModel.class, (Provider) linkedAccountsViewModelProvider).put(RedeemViewModel2.class, (Provider) redeemViewModel2Provider).put(RedeemViewModel.class, (Provider) redeemViewModelProvider).put(RedeemHistoryViewModel.class, (Provider) redeemHistoryViewModelProvider).put(ClickHistoryViewModel.class, (Provider) clickHistoryViewModelProvider).put(GiftcardOrdersViewModel.class, (Provider) giftcardOrdersViewModelProvider).put(SpinWheelViewModel.class, (Provider) spinWheelViewModelProvider).put(DonateOxygenViewModel.class, (Provider) donateOxygenViewModelProvider).put(StoresCollectionViewModel.class, (Provider) storesCollectionViewModelProvider).put(GiftCardsCollectionView.class, (Provider) giftCardsCollectionViewProvider).build();
    }
  }

  /**
   * The subcomponent for MyAccountActivityNew. It keeps only the parent reference and gives the
   * activity two things: a dispatching injector and a ViewModelFactory.
   */
  private static final class MyAccountSubcomponentImpl implements MyAccountSubcomponent {
    private final MyAccountSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    /**
     * Accepts the activity but does not store it; the instance to inject arrives again through
     * inject().
     */
    private MyAccountSubcomponentImpl(AppComponentImpl appComponentParam,
        MyAccountActivityNew maan) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(MyAccountActivityNew maan) {
      // Delegates to injectMyAccount and discards the instance that method returns.
      injectMyAccount(maan);
    }

    private MyAccountActivityNew injectMyAccount(MyAccountActivityNew instance) {
      // Sets the activity's androidInjector to a fresh dispatching injector built from the
      // parent's activity map.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // Passes a new ViewModelFactory to MyAccountActivityInjector; this is the only route by
      // which this subcomponent hands the activity its view-model factory.
      MyAccountActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for MyProfileActivityNew. It has the same two-step injection as the account
   * screen, and the activity is again not stored.
   */
  private static final class MyProfileSubcomponentImpl implements MyProfileSubcomponent {
    private final MyProfileSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyProfileSubcomponentImpl(AppComponentImpl appComponentParam,
        MyProfileActivityNew mpan) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(MyProfileActivityNew mpan) {
      injectMyProfile(mpan);
    }

    private MyProfileActivityNew injectMyProfile(MyProfileActivityNew instance) {
      // Installs a fresh dispatching injector on the activity before MyProfileActivityInjector
      // receives the factory.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // A new ViewModelFactory is created here, so separate injections of this activity never
      // share a factory object.
      MyProfileActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for ReferralActivityNew. Its constructor keeps the parent and ignores the
   * activity.
   */
  private static final class ReferralSubcomponentImpl implements ReferralSubcomponent {
    private final ReferralSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ReferralSubcomponentImpl(AppComponentImpl appComponentParam, ReferralActivityNew ran) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(ReferralActivityNew ran) {
      injectReferral(ran);
    }

    private ReferralActivityNew injectReferral(ReferralActivityNew instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // Hands the shared-provider ViewModelFactory to ReferralActivityInjector.
      ReferralActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for CashBackIssueActivity. Any view model the activity obtains through the
   * factory is built from the parent's providers.
   */
  private static final class CashBackIssueSubcomponentImpl implements CashBackIssueSubcomponent {
    private final CashBackIssueSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private CashBackIssueSubcomponentImpl(AppComponentImpl appComponentParam,
        CashBackIssueActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(CashBackIssueActivity activity) {
      injectActivity(activity);
    }

    private CashBackIssueActivity injectActivity(CashBackIssueActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // CashBackIssueActivityInjector receives the full view-model map, not only the cash-back
      // view models.
      CashBackIssueActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for CashBackHistoryActivity, which injects in the same two steps as the
   * others.
   */
  private static final class CashBackHistorySubcomponentImpl implements CashBackHistorySubcomponent {
    private final CashBackHistorySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private CashBackHistorySubcomponentImpl(AppComponentImpl appComponentParam,
        CashBackHistoryActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(CashBackHistoryActivity activity) {
      injectActivity(activity);
    }

    private CashBackHistoryActivity injectActivity(CashBackHistoryActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // Gives CashBackHistoryActivityInjector a new factory over the parent's fifteen view-model
      // providers.
      CashBackHistoryActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for LinkedAccountsActivity; it holds only the parent reference.
   */
  private static final class LinkedAccountsSubcomponentImpl implements LinkedAccountsSubcomponent {
    private final LinkedAccountsSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private LinkedAccountsSubcomponentImpl(AppComponentImpl appComponentParam,
        LinkedAccountsActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(LinkedAccountsActivity activity) {
      injectActivity(activity);
    }

    private LinkedAccountsActivity injectActivity(LinkedAccountsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // LinkedAccountsActivityInjector gets the factory only after the android injector is set on
      // the instance.
      LinkedAccountsActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for RedeemActivity. Both RedeemViewModel and RedeemViewModel2 are reachable
   * through the factory it supplies.
   */
  private static final class RedeemSubcomponentImpl implements RedeemSubcomponent {
    private final RedeemSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private RedeemSubcomponentImpl(AppComponentImpl appComponentParam, RedeemActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(RedeemActivity activity) {
      injectActivity(activity);
    }

    private RedeemActivity injectActivity(RedeemActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // Passes RedeemActivityInjector a factory created on this call.
      RedeemActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for RedeemMethodActivity. It shares the parent's cached network objects with
   * every other screen.
   */
  private static final class RedeemMethodSubcomponentImpl implements RedeemMethodSubcomponent {
    private final RedeemMethodSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private RedeemMethodSubcomponentImpl(AppComponentImpl appComponentParam,
        RedeemMethodActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(RedeemMethodActivity activity) {
      injectActivity(activity);
    }

    private RedeemMethodActivity injectActivity(RedeemMethodActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // RedeemMethodActivityInjector receives the same kind of factory as the other screens;
      // nothing here is specific to redeem methods.
      RedeemMethodActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for RedeemHistoryActivity, which injects a dispatching injector and then a
   * view-model factory.
   */
  private static final class RedeemHistorySubcomponentImpl implements RedeemHistorySubcomponent {
    private final RedeemHistorySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private RedeemHistorySubcomponentImpl(AppComponentImpl appComponentParam,
        RedeemHistoryActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(RedeemHistoryActivity activity) {
      injectActivity(activity);
    }

    private RedeemHistoryActivity injectActivity(RedeemHistoryActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // Gives RedeemHistoryActivityInjector a factory through which RedeemHistoryViewModel gets
      // both MobileApi bindings.
      RedeemHistoryActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for ClickHistoryActivity; the activity passed to the constructor is dropped.
   */
  private static final class ClickHistorySubcomponentImpl implements ClickHistorySubcomponent {
    private final ClickHistorySubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private ClickHistorySubcomponentImpl(AppComponentImpl appComponentParam,
        ClickHistoryActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(ClickHistoryActivity activity) {
      injectActivity(activity);
    }

    private ClickHistoryActivity injectActivity(ClickHistoryActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // ClickHistoryActivityInjector gets a fresh factory; ClickHistoryViewModel built through it
      // uses the Retrofit-based API.
      ClickHistoryActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for GiftcardOrdersActivity, which injects in the same two steps as its
   * siblings.
   */
  private static final class GiftcardOrdersSubcomponentImpl implements GiftcardOrdersSubcomponent {
    private final GiftcardOrdersSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private GiftcardOrdersSubcomponentImpl(AppComponentImpl appComponentParam,
        GiftcardOrdersActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(GiftcardOrdersActivity activity) {
      injectActivity(activity);
    }

    private GiftcardOrdersActivity injectActivity(GiftcardOrdersActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // Through this factory, GiftcardOrdersViewModel receives only the context provider.
      GiftcardOrdersActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for SpinWheelActivity; it holds only the parent reference.
   */
  private static final class SpinWheelSubcomponentImpl implements SpinWheelSubcomponent {
    private final SpinWheelSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private SpinWheelSubcomponentImpl(AppComponentImpl appComponentParam,
        SpinWheelActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(SpinWheelActivity activity) {
      injectActivity(activity);
    }

    private SpinWheelActivity injectActivity(SpinWheelActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // SpinWheelActivityInjector gets a factory whose SpinWheelViewModel uses the token-based API
      // and the disposable source.
      SpinWheelActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for DonateOxygenActivity. The dispatching injector set on the activity is
   * rebuilt from the parent's map on each injection.
   */
  private static final class DonateOxygenSubcomponentImpl implements DonateOxygenSubcomponent {
    private final DonateOxygenSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private DonateOxygenSubcomponentImpl(AppComponentImpl appComponentParam,
        DonateOxygenActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(DonateOxygenActivity activity) {
      injectActivity(activity);
    }

    private DonateOxygenActivity injectActivity(DonateOxygenActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // Gives DonateOxygenActivityInjector a newly built ViewModelFactory.
      DonateOxygenActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for StoresCollectionActivity, which injects a dispatching injector and then a
   * factory.
   */
  private static final class StoresCollectionSubcomponentImpl implements StoresCollectionSubcomponent {
    private final StoresCollectionSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private StoresCollectionSubcomponentImpl(AppComponentImpl appComponentParam,
        StoresCollectionActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(StoresCollectionActivity activity) {
      injectActivity(activity);
    }

    private StoresCollectionActivity injectActivity(StoresCollectionActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // StoresCollectionActivityInjector receives a factory whose StoresCollectionViewModel takes
      // the disposable source first, then context and the token-based API.
      StoresCollectionActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

  /**
   * The subcomponent for GiftCardsCollectionActivity, the last of the fifteen screens wired here.
   */
  private static final class GiftCardsCollectionSubcomponentImpl implements GiftCardsCollectionSubcomponent {
    private final GiftCardsCollectionSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private GiftCardsCollectionSubcomponentImpl(AppComponentImpl appComponentParam,
        GiftCardsCollectionActivity activity) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(GiftCardsCollectionActivity activity) {
      injectActivity(activity);
    }

    private GiftCardsCollectionActivity injectActivity(GiftCardsCollectionActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.createInjector());
      // The factory passed to GiftCardsCollectionActivityInjector resolves GiftCardsCollectionView
      // through the same view-model map as every other screen.
      GiftCardsCollectionActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }
}
