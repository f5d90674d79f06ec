/*
 * Binds ViewWithFragmentBuilderProvider as the ViewWithFragmentComponentBuilder that Hilt supplies
 * on request.
 */
package com.calnelin.app;

import unnamed.ViewWithFragmentBuilderProvider;
import unnamed.ViewWithFragmentComponentBuilder;

interface CalneLinHiltApp_HiltComponents$ViewWithFragmentCBuilderModule {
   ViewWithFragmentComponentBuilder bind(ViewWithFragmentBuilderProvider builder);
}
