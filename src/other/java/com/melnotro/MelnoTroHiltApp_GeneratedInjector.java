/*
 * Entry point in SingletonComponent; the app's onCreate casts its component to this type and calls
 * injectMelnoTroHiltApp.
 */
package com.melnotro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MelnoTroHiltApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MelnoTroHiltApp_GeneratedInjector {
  void injectMelnoTroHiltApp(MelnoTroHiltApp melnoTroHiltApp);
}
