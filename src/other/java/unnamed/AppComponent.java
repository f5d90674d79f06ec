/*
 * Holds the application-wide dependency graph for a Dagger Hilt application. It keeps the four
 * modules it was built with and creates one switching provider per binding id, each tied to this
 * component. The application is injected by reading the id 0 provider into its cacheManager field.
 * Child activity-retained and service components are obtained through the two builder methods.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.calnelin.app.CalneLinHiltApp;
import com.calnelin.app.CalneLinHiltApp_HiltComponents$SingletonC;
import com.calnelin.app.core.CacheManager;
import com.calnelin.app.di.AppModule;
import com.calnelin.app.di.NetworkModule;
import com.calnelin.app.di.RepositoryModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

public final class AppComponent extends CalneLinHiltApp_HiltComponents$SingletonC {
   /**
    * Reference to this component that retainedComponentBuilder passes into each builder it
    * creates.
    */
   public final AppComponent self = this;
   public final AppModule appModule;
   public final ApplicationContextModule applicationContextModule;
   public final NetworkModule networkModule;
   public final RepositoryModule repositoryModule;
   public final BindingProvider provider4;
   public final BindingProvider provider5;
   public final BindingProvider provider6;
   public final BindingProvider provider3;
   public final BindingProvider provider2;
   public final BindingProvider provider8;
   public final BindingProvider provider9;
   public final BindingProvider provider7;
   public final BindingProvider provider1;
   /**
    * Built before its target exists and pointed at the id 11 provider later in the constructor, so
    * it is already a field while the providers in between are set up.
    */
   public final DelegateProvider delegateProvider;
   public final BindingProvider provider13;
   public final BindingProvider provider12;
   public final BindingProvider provider14;
   public final BindingProvider provider10;
   public final BindingProvider provider15;
   public final BindingProvider cacheManagerProvider;
   public final BindingProvider provider17;
   public final BindingProvider provider16;
   public final BindingProvider provider18;
   public final BindingProvider provider19;
   public final BindingProvider provider21;
   public final BindingProvider provider20;

   public AppComponent(AppModule appModule, ApplicationContextModule applicationContextModule, NetworkModule networkModule, RepositoryModule repositoryModule) {
      this.appModule = appModule;
      this.applicationContextModule = applicationContextModule;
      this.networkModule = networkModule;
      this.repositoryModule = repositoryModule;
      // Each call ties this component to an integer binding id. Fields are assigned in
      // construction order, not in id order.
      provider4 = ComposeHelpers.switchingProvider(this, 4);
      provider5 = ComposeHelpers.switchingProvider(this, 5);
      provider6 = ComposeHelpers.switchingProvider(this, 6);
      provider3 = ComposeHelpers.switchingProvider(this, 3);
      provider2 = ComposeHelpers.switchingProvider(this, 2);
      provider8 = ComposeHelpers.switchingProvider(this, 8);
      provider9 = ComposeHelpers.switchingProvider(this, 9);
      provider7 = ComposeHelpers.switchingProvider(this, 7);
      provider1 = ComposeHelpers.switchingProvider(this, 1);
      this.delegateProvider = new DelegateProvider();
      provider13 = ComposeHelpers.switchingProvider(this, 13);
      provider12 = ComposeHelpers.switchingProvider(this, 12);
      provider14 = ComposeHelpers.switchingProvider(this, 14);
      DelegateProvider delegate = this.delegateProvider;
      // The id 11 provider is kept only as the delegate's target and gets no field of its own.
      BindingProvider provider11 = ComposeHelpers.switchingProvider(this, 11);
      // The delegate may be set only once.
      if (delegate.delegate != null) {
         throw new IllegalStateException();
      }
      delegate.delegate = provider11;
      provider10 = ComposeHelpers.switchingProvider(this, 10);
      provider15 = ComposeHelpers.switchingProvider(this, 15);
      // Id 0 is the binding that the application injection method below reads to fill
      // cacheManager.
      cacheManagerProvider = ComposeHelpers.switchingProvider(this, 0);
      provider17 = ComposeHelpers.switchingProvider(this, 17);
      provider16 = ComposeHelpers.switchingProvider(this, 16);
      provider18 = ComposeHelpers.switchingProvider(this, 18);
      provider19 = ComposeHelpers.switchingProvider(this, 19);
      provider21 = ComposeHelpers.switchingProvider(this, 21);
      provider20 = ComposeHelpers.switchingProvider(this, 20);
   }

   @Override
   public final Set getDisableFragmentGetContextFix() {
      return ImmutableSet.s();
   }

   @Override
   public final void injectCalneLinHiltApp(CalneLinHiltApp app) {
      // Casts the provider's result to CacheManager, so a binding of any other type would fail
      // here with ClassCastException.
      app.cacheManager = (CacheManager)cacheManagerProvider.get();
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder that carries this component, so callers never share a
      // builder through this method.
      return new ServiceBinder(self, 24);
   }

   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new SharedHelper on every call; unlike the retained builder, it is not given
      // this component.
      return new SharedHelper(9);
   }
}
