/*
 * Root Dagger injector for the application object. Its builder's create method sets the
 * application first and then builds, so the application is bound before the component exists.
 */
package app.di;

import com.fenlerel.app.PWApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<PWApplication> {
  @Override
  void inject(PWApplication application);

  abstract class AppComponentBuilder {
    public abstract void setApplication(PWApplication application);

    public abstract AppComponent build();

    public AppComponent create(PWApplication application) {
      setApplication(application);
      return build();
    }
  }
}
