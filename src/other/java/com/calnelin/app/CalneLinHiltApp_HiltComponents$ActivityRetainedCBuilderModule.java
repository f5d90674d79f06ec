/*
 * Binds ActivityRetainedBuilderProvider as the ActivityRetainedComponentBuilder that Hilt supplies
 * on request.
 */
package com.calnelin.app;

import unnamed.ActivityRetainedBuilderProvider;
import unnamed.ActivityRetainedComponentBuilder;

interface CalneLinHiltApp_HiltComponents$ActivityRetainedCBuilderModule {
   ActivityRetainedComponentBuilder bind(ActivityRetainedBuilderProvider builder);
}
