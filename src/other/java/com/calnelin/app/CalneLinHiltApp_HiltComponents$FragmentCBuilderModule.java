/*
 * Binds FragmentBuilderProvider as the FragmentComponentBuilder that Hilt hands out.
 */
package com.calnelin.app;

import unnamed.FragmentBuilderProvider;
import unnamed.FragmentComponentBuilder;

interface CalneLinHiltApp_HiltComponents$FragmentCBuilderModule {
   FragmentComponentBuilder bind(FragmentBuilderProvider builder);
}
