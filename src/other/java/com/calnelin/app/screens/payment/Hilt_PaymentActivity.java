/*
 * Base for the payment screen that connects it to dependency injection and ViewModel creation. A
 * lazily built ActivityComponentManager backs generatedComponent(). The default ViewModel factory
 * is wrapped in a HiltViewModelFactory. onCreate takes an ActivityViewModelHolder from the
 * ViewModelStore to reach a ViewModelOwnerHolder that lives longer than the activity. That holder
 * gets this activity's creation extras while they are unset, and onDestroy clears them again.
 */
package com.calnelin.app.screens.payment;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import unnamed.ActivityComponentManager;
import unnamed.ActivityOwnerFactory;
import unnamed.ActivityViewModelHolder;
import unnamed.ClassNameUtils;
import unnamed.ComponentActivityInitializer;
import unnamed.ComposableLambdaFactory;
import unnamed.CreationExtras;
import unnamed.GeneratedComponentHolder;
import unnamed.KClassFactory;
import unnamed.KClassRef;
import unnamed.RetainedComponentBuilder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelOwnerHolder;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStoreHolder;

public abstract class Hilt_PaymentActivity extends ComponentActivity implements GeneratedComponentHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() gives other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Set only in onCreate when the application is a GeneratedComponentHolder; otherwise it stays
     * null and onDestroy skips it.
     */
    public ViewModelOwnerHolder ownerHolder;

    public Hilt_PaymentActivity() {
        // Registered in the constructor so the initializer runs when the activity's context first
        // becomes available, before onCreate's own body.
        addOnContextAvailableListener(new ComponentActivityInitializer(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory factory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory handles models in this key set and passes the rest to the default
        // factory; the key set and component builder come from an entry point resolved against
        // this activity.
        DefaultViewModelFactories$InternalFactoryFactory internalFactoryFactory =
                ((DefaultViewModelFactories$ActivityEntryPoint) ComposableLambdaFactory.getEntryPoint(DefaultViewModelFactories$ActivityEntryPoint.class, this)).getHiltInternalFactoryFactory();
        RetainedComponentBuilder componentBuilder = internalFactoryFactory.b;
        Map keySet = internalFactoryFactory.a;
        return new HiltViewModelFactory(keySet, factory, componentBuilder);
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the recheck
        // under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this, 0);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentHolder, no holder is fetched and no
        // extras are stored.
        if (getApplication() instanceof GeneratedComponentHolder) {
            // The manager's delegate is a retained manager whose store owner supplies the
            // ViewModelStore and default extras, and whose delegate activity seeds the factory.
            ActivityComponentManager retainedManager = (ActivityComponentManager) componentManager().delegate;
            ComponentActivity storeOwner = retainedManager.storeOwner;
            ComponentActivity context = (ComponentActivity) retainedManager.delegate;
            ActivityOwnerFactory factory = new ActivityOwnerFactory(context, 0);
            ViewModelStoreHolder store = storeOwner.getViewModelStore();
            CreationExtras extras = storeOwner.getDefaultViewModelCreationExtras();
            ViewModelProviderHelper helper = new ViewModelProviderHelper(store, factory, extras);
            KClassRef modelClass = KClassFactory.classOf(ActivityViewModelHolder.class);
            String canonicalName = ClassNameUtils.canonicalNameOf(modelClass);
            // A local or anonymous class has no canonical name, so no stable store key could be
            // built for it.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // Uses the same key format as ViewModelProvider's default get, so the existing holder
            // is found again after recreation instead of a second one being made.
            ViewModelOwnerHolder ownerHolder = ((ActivityViewModelHolder) helper.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName))).ownerHolder;
            this.ownerHolder = ownerHolder;
            // Extras are stored only when the holder has neither a handle nor extras yet, and then
            // this activity's default creation extras are used.
            if (ownerHolder.handle == null && ownerHolder.extras == null) {
                CreationExtras defaultExtras = getDefaultViewModelCreationExtras();
                if (ownerHolder.handle != null) {
                    return;
                }
                ownerHolder.extras = defaultExtras;
            }
            return;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ViewModelOwnerHolder ownerHolder = this.ownerHolder;
        if (ownerHolder != null) {
            // Clearing the extras keeps the longer-lived holder from holding on to the destroyed
            // activity's creation extras.
            ownerHolder.extras = null;
        }
    }
}
