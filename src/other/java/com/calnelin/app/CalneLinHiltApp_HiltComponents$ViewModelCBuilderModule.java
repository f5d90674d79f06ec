/*
 * Binds ViewModelBuilderProvider as the DelegateFactoryMap that Hilt hands out.
 */
package com.calnelin.app;

import unnamed.DelegateFactoryMap;
import unnamed.ViewModelBuilderProvider;

interface CalneLinHiltApp_HiltComponents$ViewModelCBuilderModule {
   DelegateFactoryMap bind(ViewModelBuilderProvider builder);
}
