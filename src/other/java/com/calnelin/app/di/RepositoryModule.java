/*
 * Provides the Firestore repository by building FirestoreRepositoryImpl from the auth repository,
 * the invoice and price stores and the CalneLinAPI client. Its public constructor lets it be
 * instantiated, unlike the singleton modules.
 */
package com.calnelin.app.di;

import com.calnelin.app.api.CalneLinAPI;
import com.calnelin.app.core.InvoiceStore;
import com.calnelin.app.core.PriceStore;
import com.calnelin.app.repository.FirestoreRepositoryImpl;

import unnamed.AuthRepository;
import unnamed.FirestoreRepository;

public final class RepositoryModule {
    public static final int $stable = 0;

    public RepositoryModule() {
    }

    public final FirestoreRepository provideFirestoreRepository(AuthRepository authRepository, InvoiceStore invoiceStore, PriceStore priceStore, CalneLinAPI apiService) {
        return new FirestoreRepositoryImpl(authRepository, invoiceStore, priceStore, apiService);
    }
}
