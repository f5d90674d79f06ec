package com.calnelin.app;

/**
 * The singleton component implements this; Hilt_CalneLinHiltApp.onCreate calls it at most once.
 */
public interface CalneLinHiltApp_GeneratedInjector {
   void injectCalneLinHiltApp(CalneLinHiltApp app);
}
