/*
 * Hilt base for CalneLinActivity. It lazily creates one ActivityComponentManager, serves the
 * generated component from it, and routes the default view-model factory through Hilt's internal
 * factory. In onCreate, when the application holds a generated component, it fetches an
 * ActivityViewModelHolder from the retained owner's ViewModelStore. It then keeps that holder's
 * ViewModelOwnerHolder and seeds it with this activity's creation extras; onDestroy clears them
 * again.
 */
package com.calnelin.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$InternalFactoryFactory;

import unnamed.ActivityComponentManager;
import unnamed.ActivityOwnerFactory;
import unnamed.ActivityViewModelHolder;
import unnamed.ClassNameUtils;
import unnamed.ComponentActivityInitializer;
import unnamed.ComposableLambdaFactory;
import unnamed.GeneratedComponentHolder;
import unnamed.KClassFactory;
import unnamed.KClassRef;
import unnamed.ViewModelCreationExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelOwnerHolder;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStoreHolder;

public abstract class Hilt_CalneLinActivity extends AppCompatActivity implements GeneratedComponentHolder {
   /**
    * Volatile, so the double-checked creation below publishes a fully built manager to other
    * threads; lock guards the slow path.
    */
   public volatile ActivityComponentManager componentManager = null;
   public final Object lock = new Object();
   public boolean injected = false;
   public ViewModelOwnerHolder viewModelHolder;

   public Hilt_CalneLinActivity() {
      this.m(new ComponentActivityInitializer(this, 1));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelFactory f() {
      ViewModelFactory viewModelFactory = super.f();
      // Gets Hilt's factory source through the activity entry point and wraps the default factory
      // from super.f() together with that source's two fields.
      DefaultViewModelFactories$InternalFactoryFactory factoryFactory = ((DefaultViewModelFactories$ActivityEntryPoint)ComposableLambdaFactory.entryPoint(DefaultViewModelFactories$ActivityEntryPoint.class, this)).getHiltInternalFactoryFactory();
      return new dagger.hilt.android.internal.lifecycle.a(factoryFactory.a, viewModelFactory, factoryFactory.b);
   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked lazy creation of the component manager
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this, 0);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getApplication() instanceof GeneratedComponentHolder) {
         // The retained side of the manager supplies two activities: one whose ViewModelStore and
         // extras are read, and one that the ActivityOwnerFactory is built on.
         ActivityComponentManager retainedManager = (ActivityComponentManager)this.getComponentManager().activityHolder;
         ComponentActivity owner = retainedManager.owner;
         ComponentActivity factoryOwner = (ComponentActivity)retainedManager.activityHolder;
         ActivityOwnerFactory factory = new ActivityOwnerFactory(factoryOwner, 0);
         ViewModelStoreHolder store = owner.i();
         ViewModelCreationExtras extras = owner.g();
         ViewModelProviderHelper provider = new ViewModelProviderHelper(store, factory, extras);
         KClassRef modelClass = KClassFactory.of(ActivityViewModelHolder.class);
         String canonicalName = ClassNameUtils.canonicalName(modelClass);
         // Only named classes have a canonical name; a null is rejected before any key is built.
         if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
         }
         // The key follows ViewModelProvider's default-key format, so the store returns the same
         // holder instance each time for this class.
         ViewModelOwnerHolder holder = ((ActivityViewModelHolder)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName))).ownerHolder;
         this.viewModelHolder = holder;
         // Extras are attached only while the holder has neither a handle nor extras, so an
         // already initialized holder keeps what it has.
         if (holder.handle == null && holder.extras == null) {
            ViewModelCreationExtras activityExtras = this.g();
            if (holder.handle != null) {
               return;
            }
            holder.extras = activityExtras;
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Clearing the extras on destroy detaches this activity's creation extras from the holder.
      ViewModelOwnerHolder holder = this.viewModelHolder;
      if (holder != null) {
         holder.extras = null;
      }
   }
}
