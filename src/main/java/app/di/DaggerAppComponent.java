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
import app.viewmodel.BootstrapFactory;
import app.viewmodel.CacheFactory;
import app.viewmodel.CashBackHistoryViewModel;
import app.viewmodel.CashBackIssueViewModel;
import app.viewmodel.ClickHistoryViewModel;
import app.viewmodel.ClientFactory;
import app.viewmodel.ContextOnlyFactory;
import app.viewmodel.ContextSettingsFactory;
import app.viewmodel.ControllerFactory;
import app.viewmodel.DatabaseFactory;
import app.viewmodel.DonateOxygenViewModel;
import app.viewmodel.GiftCardsCollectionView;
import app.viewmodel.GiftcardOrdersViewModel;
import app.viewmodel.LinkedAccountsViewModel;
import app.viewmodel.ManagerFactory;
import app.viewmodel.ModelFactory;
import app.viewmodel.MyAccountViewModel;
import app.viewmodel.MyProfileViewModel;
import app.viewmodel.ReceiverFactory;
import app.viewmodel.RedeemHistoryViewModel;
import app.viewmodel.RedeemViewModel;
import app.viewmodel.RedeemViewModel2;
import app.viewmodel.ReferralViewModel;
import app.viewmodel.RepositoryFactory;
import app.viewmodel.ServiceFactory;
import app.viewmodel.SessionFactory;
import app.viewmodel.SpinWheelViewModel;
import app.viewmodel.StoreFactory;
import app.viewmodel.StoresCollectionViewModel;
import app.viewmodel.TokenFactory;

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

import dispatch.DispatchingInjector;
import dispatch.DispatchingInjectorFactory;
import dispatch.Injector;

import injection.CachedProvider;
import injection.Checks;
import injection.FixedInstance;
import injection.ProviderMapBuilder;

import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;

import provider.InstanceProvider;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  private static final class AppComponentBuilderImpl extends AppComponent.AppComponentBuilder {
    private PWApplication application;

    @Override
    public AppComponent build() {
      Checks.requireSet(application, PWApplication.class);
      return new AppComponentImpl(new AppModule(), application);
    }

    @Override
    public void setApplication(PWApplication application) {
      this.application = Checks.notNull(application);
    }
  }

  private static final class MyAccountSubcomponentFactory implements MyAccountSubcomponent.MyAccountSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public MyAccountSubcomponent create(MyAccountActivityNew maan) {
      Checks.notNull(maan);
      return new MyAccountSubcomponentImpl(appComponent, maan);
    }

    private MyAccountSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class MyProfileSubcomponentFactory implements MyProfileSubcomponent.MyProfileSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public MyProfileSubcomponent create(MyProfileActivityNew mpan) {
      Checks.notNull(mpan);
      return new MyProfileSubcomponentImpl(appComponent, mpan);
    }

    private MyProfileSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class ReferralSubcomponentFactory implements ReferralSubcomponent.ReferralSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public ReferralSubcomponent create(ReferralActivityNew ran) {
      Checks.notNull(ran);
      return new ReferralSubcomponentImpl(appComponent, ran);
    }

    private ReferralSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class CashBackIssueSubcomponentFactory implements CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public CashBackIssueSubcomponent create(CashBackIssueActivity activity) {
      Checks.notNull(activity);
      return new CashBackIssueSubcomponentImpl(appComponent, activity);
    }

    private CashBackIssueSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class CashBackHistorySubcomponentFactory implements CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public CashBackHistorySubcomponent create(CashBackHistoryActivity activity) {
      Checks.notNull(activity);
      return new CashBackHistorySubcomponentImpl(appComponent, activity);
    }

    private CashBackHistorySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class LinkedAccountsSubcomponentFactory implements LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public LinkedAccountsSubcomponent create(LinkedAccountsActivity activity) {
      Checks.notNull(activity);
      return new LinkedAccountsSubcomponentImpl(appComponent, activity);
    }

    private LinkedAccountsSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class RedeemSubcomponentFactory implements RedeemSubcomponent.RedeemSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public RedeemSubcomponent create(RedeemActivity activity) {
      Checks.notNull(activity);
      return new RedeemSubcomponentImpl(appComponent, activity);
    }

    private RedeemSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class RedeemMethodSubcomponentFactory implements RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public RedeemMethodSubcomponent create(RedeemMethodActivity activity) {
      Checks.notNull(activity);
      return new RedeemMethodSubcomponentImpl(appComponent, activity);
    }

    private RedeemMethodSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class RedeemHistorySubcomponentFactory implements RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public RedeemHistorySubcomponent create(RedeemHistoryActivity activity) {
      Checks.notNull(activity);
      return new RedeemHistorySubcomponentImpl(appComponent, activity);
    }

    private RedeemHistorySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class ClickHistorySubcomponentFactory implements ClickHistorySubcomponent.ClickHistorySubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public ClickHistorySubcomponent create(ClickHistoryActivity activity) {
      Checks.notNull(activity);
      return new ClickHistorySubcomponentImpl(appComponent, activity);
    }

    private ClickHistorySubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class GiftcardOrdersSubcomponentFactory implements GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public GiftcardOrdersSubcomponent create(GiftcardOrdersActivity activity) {
      Checks.notNull(activity);
      return new GiftcardOrdersSubcomponentImpl(appComponent, activity);
    }

    private GiftcardOrdersSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class SpinWheelSubcomponentFactory implements SpinWheelSubcomponent.SpinWheelSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public SpinWheelSubcomponent create(SpinWheelActivity activity) {
      Checks.notNull(activity);
      return new SpinWheelSubcomponentImpl(appComponent, activity);
    }

    private SpinWheelSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class DonateOxygenSubcomponentFactory implements DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public DonateOxygenSubcomponent create(DonateOxygenActivity activity) {
      Checks.notNull(activity);
      return new DonateOxygenSubcomponentImpl(appComponent, activity);
    }

    private DonateOxygenSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class StoresCollectionSubcomponentFactory implements StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public StoresCollectionSubcomponent create(StoresCollectionActivity activity) {
      Checks.notNull(activity);
      return new StoresCollectionSubcomponentImpl(appComponent, activity);
    }

    private StoresCollectionSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class GiftCardsCollectionSubcomponentFactory implements GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder {
    private final AppComponentImpl appComponent;

    @Override
    public GiftCardsCollectionSubcomponent create(GiftCardsCollectionActivity activity) {
      Checks.notNull(activity);
      return new GiftCardsCollectionSubcomponentImpl(appComponent, activity);
    }

    private GiftCardsCollectionSubcomponentFactory(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl self = this;

    private InstanceProvider<MyAccountSubcomponent.MyAccountSubcomponentBuilder> b;

    private InstanceProvider<MyProfileSubcomponent.MyProfileSubcomponentBuilder> c;

    private InstanceProvider<ReferralSubcomponent.ReferralSubcomponentBuilder> d;

    private InstanceProvider<CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder> e;

    private InstanceProvider<CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder> f;

    private InstanceProvider<LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder> g;

    private InstanceProvider<RedeemSubcomponent.RedeemSubcomponentBuilder> h;

    private InstanceProvider<RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder> i;

    private InstanceProvider<RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder> j;

    private InstanceProvider<ClickHistorySubcomponent.ClickHistorySubcomponentBuilder> k;

    private InstanceProvider<GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder> l;

    private InstanceProvider<SpinWheelSubcomponent.SpinWheelSubcomponentBuilder> m;

    private InstanceProvider<DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder> n;

    private InstanceProvider<StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder> o;

    private InstanceProvider<GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder> p;

    private InstanceProvider<fa.a_2> q;

    private InstanceProvider<PWApplication> r;

    private InstanceProvider<Context> s;

    private InstanceProvider<OkHttpClient> t;

    private InstanceProvider<Retrofit> u;

    private InstanceProvider<MobileApi> v;

    private InstanceProvider<MyAccountViewModel> w;

    private InstanceProvider<MyProfileViewModel> x;

    private InstanceProvider<ReferralViewModel> y;

    private InstanceProvider<MobileApi> z;

    private InstanceProvider<CashBackIssueViewModel> A;

    private InstanceProvider<CashBackHistoryViewModel> B;

    private InstanceProvider<LinkedAccountsViewModel> C;

    private InstanceProvider<RedeemViewModel2> D;

    private InstanceProvider<RedeemViewModel> E;

    private InstanceProvider<RedeemHistoryViewModel> F;

    private InstanceProvider<ClickHistoryViewModel> G;

    private InstanceProvider<GiftcardOrdersViewModel> H;

    private InstanceProvider<SpinWheelViewModel> I;

    private InstanceProvider<DonateOxygenViewModel> J;

    private InstanceProvider<StoresCollectionViewModel> K;

    private InstanceProvider<GiftCardsCollectionView> L;

    private AppComponentImpl(AppModule appModuleParam, PWApplication applicationParam) {

      initialize(appModuleParam, applicationParam);
    }

    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(viewModelInjectorMap());
    }

    private DispatchingInjector<Object> createInjector() {
      return DispatchingInjectorFactory.create(activityInjectorMap(), Collections.emptyMap());
    }

    private PWApplication injectApplication(PWApplication instance) {
      dagger.android.a_2.a(instance, createInjector());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final PWApplication applicationParam) {
      this.b = new InstanceProvider<MyAccountSubcomponent.MyAccountSubcomponentBuilder>() {
        @Override
        public MyAccountSubcomponent.MyAccountSubcomponentBuilder get() {
          return new MyAccountSubcomponentFactory(self);
        }
      };
      this.c = new InstanceProvider<MyProfileSubcomponent.MyProfileSubcomponentBuilder>() {
        @Override
        public MyProfileSubcomponent.MyProfileSubcomponentBuilder get() {
          return new MyProfileSubcomponentFactory(self);
        }
      };
      this.d = new InstanceProvider<ReferralSubcomponent.ReferralSubcomponentBuilder>() {
        @Override
        public ReferralSubcomponent.ReferralSubcomponentBuilder get() {
          return new ReferralSubcomponentFactory(self);
        }
      };
      this.e = new InstanceProvider<CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder>() {
        @Override
        public CashBackIssueSubcomponent.CashBackIssueSubcomponentBuilder get() {
          return new CashBackIssueSubcomponentFactory(self);
        }
      };
      this.f = new InstanceProvider<CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder>() {
        @Override
        public CashBackHistorySubcomponent.CashBackHistorySubcomponentBuilder get() {
          return new CashBackHistorySubcomponentFactory(self);
        }
      };
      this.g = new InstanceProvider<LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder>() {
        @Override
        public LinkedAccountsSubcomponent.LinkedAccountsSubcomponentBuilder get() {
          return new LinkedAccountsSubcomponentFactory(self);
        }
      };
      this.h = new InstanceProvider<RedeemSubcomponent.RedeemSubcomponentBuilder>() {
        @Override
        public RedeemSubcomponent.RedeemSubcomponentBuilder get() {
          return new RedeemSubcomponentFactory(self);
        }
      };
      this.i = new InstanceProvider<RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder>() {
        @Override
        public RedeemMethodSubcomponent.RedeemMethodSubcomponentBuilder get() {
          return new RedeemMethodSubcomponentFactory(self);
        }
      };
      this.j = new InstanceProvider<RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder>() {
        @Override
        public RedeemHistorySubcomponent.RedeemHistorySubcomponentBuilder get() {
          return new RedeemHistorySubcomponentFactory(self);
        }
      };
      this.k = new InstanceProvider<ClickHistorySubcomponent.ClickHistorySubcomponentBuilder>() {
        @Override
        public ClickHistorySubcomponent.ClickHistorySubcomponentBuilder get() {
          return new ClickHistorySubcomponentFactory(self);
        }
      };
      this.l = new InstanceProvider<GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder>() {
        @Override
        public GiftcardOrdersSubcomponent.GiftcardOrdersSubcomponentBuilder get() {
          return new GiftcardOrdersSubcomponentFactory(self);
        }
      };
      this.m = new InstanceProvider<SpinWheelSubcomponent.SpinWheelSubcomponentBuilder>() {
        @Override
        public SpinWheelSubcomponent.SpinWheelSubcomponentBuilder get() {
          return new SpinWheelSubcomponentFactory(self);
        }
      };
      this.n = new InstanceProvider<DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder>() {
        @Override
        public DonateOxygenSubcomponent.DonateOxygenSubcomponentBuilder get() {
          return new DonateOxygenSubcomponentFactory(self);
        }
      };
      this.o = new InstanceProvider<StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder>() {
        @Override
        public StoresCollectionSubcomponent.StoresCollectionSubcomponentBuilder get() {
          return new StoresCollectionSubcomponentFactory(self);
        }
      };
      this.p = new InstanceProvider<GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder>() {
        @Override
        public GiftCardsCollectionSubcomponent.GiftCardsCollectionSubcomponentBuilder get() {
          return new GiftCardsCollectionSubcomponentFactory(self);
        }
      };
      this.q = ContextModule_ProvideCompositeDisposableFactory.create(appModuleParam);
      this.r = FixedInstance.of(applicationParam);
      this.s = RepositoryModule_ProvideContextFactory.create(appModuleParam, r);
      this.t = CachedProvider.wrap(OkHttpModule_ProvideOkHttpClientFactory.create(appModuleParam));
      this.u = CachedProvider.wrap(RetrofitModule_ProvideRetrofitInstanceFactory.create(appModuleParam, t));
      this.v = CachedProvider.wrap(ServiceModule_ProvideApiServiceFactory.create(appModuleParam, u));
      this.w = BootstrapFactory.create(q, s, v);
      this.x = ClientFactory.create(s, v);
      this.y = CacheFactory.create(s, v);
      this.z = CachedProvider.wrap(ApiServiceModule_ProvideTokenRetrofitFactory.create(appModuleParam, t));
      this.A = DatabaseFactory.create(s, q, z);
      this.B = ContextSettingsFactory.create(s, v);
      this.C = ReceiverFactory.create(s, v);
      this.D = ManagerFactory.create(s, v, q, z);
      this.E = SessionFactory.create(s, v);
      this.F = ControllerFactory.create(s, v, q, z);
      this.G = TokenFactory.create(s, v);
      this.H = ContextOnlyFactory.create(s);
      this.I = RepositoryFactory.create(s, q, z);
      this.J = ServiceFactory.create(s, q, z);
      this.K = ModelFactory.create(q, s, z);
      this.L = StoreFactory.create(q, s, z);
    }

    @Override
    public void inject(PWApplication application) {
      injectApplication(application);
    }

    private Map<Class<?>, InstanceProvider<Injector.Factory<?>>> activityInjectorMap() {
      return ProviderMapBuilder.<Class<?>, InstanceProvider<Injector.Factory<?>>>withCapacity(15).put(MyAccountActivityNew.class, (InstanceProvider) (InstanceProvider) b).put(MyProfileActivityNew.class, (InstanceProvider) (InstanceProvider) c).put(ReferralActivityNew.class, (InstanceProvider) (InstanceProvider) d).put(CashBackIssueActivity.class, (InstanceProvider) (InstanceProvider) e).put(CashBackHistoryActivity.class, (InstanceProvider) (InstanceProvider) f).put(LinkedAccountsActivity.class, (InstanceProvider) (InstanceProvider) g).put(RedeemActivity.class, (InstanceProvider) (InstanceProvider) h).put(RedeemMethodActivity.class, (InstanceProvider) (InstanceProvider) i).put(RedeemHistoryActivity.class, (InstanceProvider) (InstanceProvider) j).put(ClickHistoryActivity.class, (InstanceProvider) (InstanceProvider) k).put(GiftcardOrdersActivity.class, (InstanceProvider) (InstanceProvider) l).put(SpinWheelActivity.class, (InstanceProvider) (InstanceProvider) m).put(DonateOxygenActivity.class, (InstanceProvider) (InstanceProvider) n).put(StoresCollectionActivity.class, (InstanceProvider) (InstanceProvider) o).put(GiftCardsCollectionActivity.class, (InstanceProvider) (InstanceProvider) p).build();
    }

    private Map<Class<? extends androidx.lifecycle.g0_2>, InstanceProvider<androidx.lifecycle.g0_2>> viewModelInjectorMap() {
      return ProviderMapBuilder.<Class<? extends androidx.lifecycle.g0_2>, InstanceProvider<androidx.lifecycle.g0_2>>withCapacity(15).put(MyAccountViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) w).put(MyProfileViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) x).put(ReferralViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) y).put(CashBackIssueViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) A).put(CashBackHistoryViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) B).put(LinkedAccountsViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) C).put(RedeemViewModel2.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) D).put(RedeemViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) E).put(RedeemHistoryViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) F).put(ClickHistoryViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) G).put(GiftcardOrdersViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) H).put(SpinWheelViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) I).put(DonateOxygenViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) J).put(StoresCollectionViewModel.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) K).put(GiftCardsCollectionView.class, (InstanceProvider) (InstanceProvider) (InstanceProvider) L).build();
    }
  }

  private static final class MyAccountSubcomponentImpl implements MyAccountSubcomponent {
    private final MyAccountSubcomponentImpl self = this;

    private final AppComponentImpl appComponent;

    private MyAccountSubcomponentImpl(AppComponentImpl appComponentParam,
        MyAccountActivityNew maan) {
      this.appComponent = appComponentParam;
    }

    @Override
    public void inject(MyAccountActivityNew maan) {
      injectMyAccount(maan);
    }

    private MyAccountActivityNew injectMyAccount(MyAccountActivityNew instance) {
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      MyAccountActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      MyProfileActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      ReferralActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      CashBackIssueActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      CashBackHistoryActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      LinkedAccountsActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      RedeemActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      RedeemMethodActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      RedeemHistoryActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      ClickHistoryActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      GiftcardOrdersActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      SpinWheelActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      DonateOxygenActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      StoresCollectionActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }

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
      dagger.android.support.a_2.a(instance, appComponent.createInjector());
      GiftCardsCollectionActivityInjector.inject(instance, appComponent.createViewModelFactory());
      return instance;
    }
  }
}
