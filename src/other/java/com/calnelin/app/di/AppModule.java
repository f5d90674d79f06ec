/*
 * Supplies the app's repositories and local stores. Each method builds one concrete class from the
 * dependencies in its parameters and returns it as the type other code asks for. The providers
 * depend on each other through those parameters. ShopStore needs InvoiceStore, PriceStore,
 * AuthRepository and FirestoreRepository, and ActiveUsersCache needs DbtRepository and
 * AuthRepository, so those must exist first. The object returned by provideGson is handed around
 * as a DispatcherProvider.
 */
package com.calnelin.app.di;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.calnelin.app.api.CalneLinAPI;
import com.calnelin.app.api.LanguageApi;
import com.calnelin.app.cache.BuyerRecentStore;
import com.calnelin.app.core.ActiveUsersCache;
import com.calnelin.app.core.ApiBaseUrl;
import com.calnelin.app.core.AppPreferences;
import com.calnelin.app.core.InvoiceStore;
import com.calnelin.app.core.LanguageApiBaseUrl;
import com.calnelin.app.core.MRPStorage;
import com.calnelin.app.core.PriceStore;
import com.calnelin.app.core.ShopStore;
import com.calnelin.app.repository.AuthRepositoryImpl;
import com.calnelin.app.repository.DBTRepositoryImpl;
import com.calnelin.app.repository.GlobalRepositoryImpl;
import com.calnelin.app.repository.UtilRepositoryImpl;

import unnamed.AuthRepository;
import unnamed.CoroutineDispatcher;
import unnamed.DbtRepository;
import unnamed.DispatcherProvider;
import unnamed.Factory;
import unnamed.FirestoreRepository;
import unnamed.GlobalRepository;
import unnamed.UtilRepository;

public final class AppModule {
    public static final int $stable = 0;

    public final AuthRepository provideAuthRepository(CalneLinAPI apiService) {
        // FirebaseAuth.getInstance() is called here rather than taken as a parameter, so this
        // repository uses the default Firebase app's auth instance.
        return new AuthRepositoryImpl(FirebaseAuth.getInstance(), apiService);
    }

    public final UtilRepository provideUtilRepository(Context context, CalneLinAPI apiService, LanguageApi languageApiService, AppPreferences prefs, LanguageApiBaseUrl languageApiBaseUrl) {
        return new UtilRepositoryImpl(context, apiService, languageApiService, prefs, languageApiBaseUrl);
    }

    /**
     * The parameter named gson is a DispatcherProvider, and the one named dispatcherProvider is a
     * CoroutineDispatcher. They reach GlobalRepositoryImpl in that order, next to both base URL
     * holders.
     */
    public final GlobalRepository provideGlobalRepository(Context context, FirestoreRepository firestoreRepository,
            ShopStore shopStore, DispatcherProvider gson, ApiBaseUrl apiBaseUrl, LanguageApiBaseUrl languageApiBaseUrl, CoroutineDispatcher dispatcherProvider) {
        return new GlobalRepositoryImpl(context, firestoreRepository, shopStore, gson, apiBaseUrl, languageApiBaseUrl, dispatcherProvider);
    }

    public final DbtRepository provideDBTRepository(CalneLinAPI apiService, FirestoreRepository firestoreRepository, MRPStorage mrpStorage, ShopStore shopStore, BuyerRecentStore recentStore) {
        return new DBTRepositoryImpl(apiService, firestoreRepository, mrpStorage, shopStore, recentStore);
    }

    /**
     * InvoiceStore and PriceStore need only a context and the DispatcherProvider, so they can be
     * built before ShopStore, which takes both of them.
     */
    public final InvoiceStore provideInvoiceStore(Context context, DispatcherProvider dispatcherProvider) {
        return new InvoiceStore(context, dispatcherProvider);
    }

    public final PriceStore providePriceStore(Context context, DispatcherProvider dispatcherProvider) {
        return new PriceStore(context, dispatcherProvider);
    }

    /**
     * ShopStore takes two dispatcher-related arguments: a DispatcherProvider and a
     * CoroutineDispatcher named ioDispatcher. Passing them in the wrong order would not
     * type-check.
     */
    public final ShopStore provideShopStore(Context context, AuthRepository authRepository,
            FirestoreRepository firestoreRepository, InvoiceStore invoiceStore, PriceStore priceStore, DispatcherProvider dispatcherProvider, CoroutineDispatcher ioDispatcher) {
        return new ShopStore(context, authRepository, firestoreRepository, invoiceStore, priceStore, dispatcherProvider, ioDispatcher);
    }

    public final ActiveUsersCache provideUsersStore(Context context, DbtRepository dbtRepository, AuthRepository authRepository, DispatcherProvider dispatcherProvider) {
        return new ActiveUsersCache(context, dbtRepository, authRepository, dispatcherProvider);
    }

    public final DispatcherProvider provideGson() {
        // Returns Factory.createGson's result typed as DispatcherProvider, the same type that the
        // store providers and the JSON converters take.
        DispatcherProvider create = Factory.createGson();
        return create;
    }
}
