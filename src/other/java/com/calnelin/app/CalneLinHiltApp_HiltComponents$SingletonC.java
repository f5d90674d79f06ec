/*
 * Abstract application-wide component type. Through the interfaces it implements, one object
 * exposes the app injector, the fragment context-fix entry point, and the builder entry points for
 * activity-retained and service components.
 */
package com.calnelin.app;

import dagger.hilt.android.flags.FragmentGetContextFix$FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager$ServiceComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;

import unnamed.SingletonComponentMarker;

public abstract class CalneLinHiltApp_HiltComponents$SingletonC implements CalneLinHiltApp_GeneratedInjector, FragmentGetContextFix$FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager$ServiceComponentBuilderEntryPoint, SingletonComponent, SingletonComponentMarker {
}
