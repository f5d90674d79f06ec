package com.melnotro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so each activity component can inject MelnoTroActivity fields
 * through this method.
 */
@OriginatingElement(
    topLevelClass = MelnoTroActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MelnoTroActivity_GeneratedInjector {
  void injectMelnoTroActivity(MelnoTroActivity melnoTroActivity);
}
