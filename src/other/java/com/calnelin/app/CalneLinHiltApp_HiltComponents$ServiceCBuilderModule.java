/*
 * Binds ServiceBuilderProvider as the ServiceComponentBuilder that Hilt hands out.
 */
package com.calnelin.app;

import unnamed.ServiceBuilderProvider;
import unnamed.ServiceComponentBuilder;

interface CalneLinHiltApp_HiltComponents$ServiceCBuilderModule {
   ServiceComponentBuilder bind(ServiceBuilderProvider builder);
}
