/*
 * Abstract @Singleton root component. It implements the app injector and the entry points for the
 * fragment context fix and for the activity-retained and service component builders, so one object
 * answers every lookup. The app's onCreate casts generatedComponent() to the injector through this
 * type.
 */
package com.melnotro;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
public abstract class MelnoTroHiltApp_HiltComponents$SingletonC implements MelnoTroHiltApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
