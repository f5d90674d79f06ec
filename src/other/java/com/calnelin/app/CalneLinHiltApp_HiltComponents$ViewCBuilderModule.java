/*
 * Binds ViewBuilderProvider as the ViewComponentBuilder that Hilt supplies.
 */
package com.calnelin.app;

import unnamed.ViewBuilderProvider;
import unnamed.ViewComponentBuilder;

interface CalneLinHiltApp_HiltComponents$ViewCBuilderModule {
   ViewComponentBuilder bind(ViewBuilderProvider builder);
}
