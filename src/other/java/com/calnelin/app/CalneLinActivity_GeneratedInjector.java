package com.calnelin.app;

/**
 * Implemented by the Hilt component to inject CalneLinActivity fields.
 */
public interface CalneLinActivity_GeneratedInjector {
   void injectCalneLinActivity(CalneLinActivity activity);
}
