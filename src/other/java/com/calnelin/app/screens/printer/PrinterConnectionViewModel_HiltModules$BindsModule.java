/*
 * Abstract binding that exposes PrinterConnectionViewModel as a ViewModel; the private constructor
 * means nothing else can create or extend this holder.
 */
package com.calnelin.app.screens.printer;

import unnamed.ViewModel;

public abstract class PrinterConnectionViewModel_HiltModules$BindsModule {
    private PrinterConnectionViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(PrinterConnectionViewModel printerConnectionViewModel);
}
