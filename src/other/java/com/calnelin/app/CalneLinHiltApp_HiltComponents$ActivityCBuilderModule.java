/*
 * Binds ActivityBuilderProvider as the ActivityComponentBuilder that Hilt hands out.
 */
package com.calnelin.app;

import unnamed.ActivityBuilderProvider;
import unnamed.ActivityComponentBuilder;

interface CalneLinHiltApp_HiltComponents$ActivityCBuilderModule {
   ActivityComponentBuilder bind(ActivityBuilderProvider builder);
}
