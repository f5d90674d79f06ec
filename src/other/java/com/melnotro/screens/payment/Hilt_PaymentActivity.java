/*
 * Base activity that hosts Hilt's activity component manager and ties its saved-state holder to
 * the activity lifecycle. The constructor registers a context-available listener. componentManager
 * builds the manager once, and both generatedComponent and onCreate go through it. onCreate
 * fetches the SavedStateHandleHolder only when the application is a GeneratedComponentManager, and
 * onDestroy clears that same holder. The default view-model factory is wrapped so view models can
 * come from the Hilt graph.
 */
package com.melnotro.screens.payment;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ContextListener;
import unnamed.HiltViewModelFactory;

public abstract class Hilt_PaymentActivity extends ComponentActivity implements GeneratedComponentManagerHolder {

	/**
	 * Volatile so that a thread reading it outside the lock sees a fully built manager.
	 */
	public volatile ActivityComponentManager activityComponentManager;

	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	/**
	 * Set only in onCreate and only when the application is a GeneratedComponentManager; otherwise
	 * it stays null, which is why onDestroy checks it.
	 */
	public SavedStateHandleHolder savedStateHandleHolder;

	public Hilt_PaymentActivity() {
		super();
		addOnContextAvailableListener(new ContextListener(this, 2));
	}

	/**
	 * Returns the {@link ActivityComponentManager}, creating it lazily with double-checked locking.
	 */
	@Override
	public final ActivityComponentManager componentManager() {
		if (activityComponentManager == null) {
			synchronized (componentManagerLock) {
				// Second check inside the lock: two threads can both pass the first check, but
				// only the first to enter builds the manager.
				if (activityComponentManager == null) {
					activityComponentManager = new ActivityComponentManager(this);
				}
			}
		}

		return activityComponentManager;
	}

	/** Returns the generated activity component. */
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final HiltViewModelFactory getDefaultViewModelProviderFactory() {
		// The framework's own default factory is passed in so Hilt can combine it with its
		// view-model map.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle bundle) {
		// The superclass must finish creating the activity before the creation extras below are
		// read.
		super.onCreate(bundle);

		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
			// Extras are written only when the holder reports itself invalid, so a holder that is
			// still valid keeps its existing extras.
			if (savedStateHandleHolder.isInvalid()) {
				savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Null when onCreate skipped the holder because the application was not a
		// GeneratedComponentManager.
		if (savedStateHandleHolder != null) {
			savedStateHandleHolder.clear();
		}
	}
}
