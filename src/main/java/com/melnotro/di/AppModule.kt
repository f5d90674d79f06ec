/*
 * Wires the app's data layer for Hilt. Every provider is @Singleton in SingletonComponent, so each
 * store and repository exists once and all consumers share it. The caches PriceStore and
 * InvoiceStore feed FirestoreRepository and ShopStore. ShopStore feeds DbtRepository and
 * GlobalRepository, and reaches UsersStore through DbtRepository. The API interfaces come from
 * NetworkModule. Dagger builds each object from its parameters, so the order of methods here does
 * not matter, but a dependency cycle between providers is rejected at compile time.
 */
package com.melnotro.di

import android.content.Context
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.melnotro.api.CentralDBTAPI
import com.melnotro.api.HelloDBTAPI
import com.melnotro.api.StateDBTAPI
import com.melnotro.core.InvoiceStore
import com.melnotro.core.MRPStorage
import com.melnotro.core.PriceStore
import com.melnotro.core.ShopStore
import com.melnotro.core.UsersStore
import com.melnotro.cache.BuyerRecentStore
import com.melnotro.repository.AuthRepositoryImpl
import com.melnotro.repository.DBTRepositoryImpl
import com.melnotro.repository.FirestoreRepositoryImpl
import com.melnotro.repository.GlobalRepositoryImpl
import com.melnotro.repository.UtilRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import unnamed.AuthRepository
import unnamed.DbtRepository
import unnamed.UtilRepository
import unnamed.FirestoreRepository
import unnamed.GlobalRepository

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Every store and repository built here gets this same Gson instance. NetworkModule calls
     * createGson itself and does not use it.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    // --- Utility Repository ---

    @Singleton
    @Provides
    fun provideUtilRepository(): UtilRepository {
        // Takes no dependencies; DbtRepository is its only consumer in this module.
        return UtilRepositoryImpl()
    }

    // --- Datastore Caches ---
    @Singleton
    @Provides
    fun providePriceStore(
        @ApplicationContext context: Context,
        gson: Gson
    ): PriceStore {
        // PriceStore's init block calls initializeCache, so that load starts when this singleton
        // is first requested.
        return PriceStore(context, gson)
    }

    /**
     * ShopStore and FirestoreRepository both receive this one InvoiceStore, so they read and write
     * the same instance.
     */
    @Singleton
    @Provides
    fun provideInvoiceStore(
        @ApplicationContext context: Context,
        gson: Gson
    ): InvoiceStore {
        // Gets the same Gson instance as PriceStore.
        return InvoiceStore(context, gson)
    }

    // --- Auth Repository ---

    @Singleton
    @Provides
    fun provideAuthRepository(
        helloDBTAPI: HelloDBTAPI,
        centralDBTAPI: CentralDBTAPI
    ): AuthRepository {
        // Firebase.auth is available via ktx
        return AuthRepositoryImpl(Firebase.auth, helloDBTAPI, centralDBTAPI)
    }

    /**
     * ShopStore also takes FirestoreRepository, which holds the same InvoiceStore and PriceStore,
     * so both sides share these caches.
     */
    @Singleton
    @Provides
    fun provideShopStore(
        @ApplicationContext context: Context,
        authRepository: AuthRepository,
        firestoreRepository: FirestoreRepository,
        invoiceStore: InvoiceStore,
        priceStore: PriceStore,
        gson: Gson
    ): ShopStore {
        return ShopStore(
            context,
            authRepository,
            firestoreRepository,
            invoiceStore,
            priceStore,
            gson
        )
    }

    /**
     * UsersStore needs DbtRepository, so its first request builds nearly every other binding in
     * this module.
     */
    @Singleton
    @Provides
    fun provideUsersStore(
        @ApplicationContext context: Context,
        dbtRepository: DbtRepository,
        gson: Gson
    ): UsersStore {
        return UsersStore(context, dbtRepository, gson)
    }

    @Singleton
    @Provides
    fun provideDBTRepository(
        @ApplicationContext context: Context,
        utilRepo: UtilRepository,
        helloDBTAPI: HelloDBTAPI,
        centralDBTAPI: CentralDBTAPI,
        stateDBTAPI: StateDBTAPI,
        firestoreRepository: FirestoreRepository,
        mrpStorage: MRPStorage,
        shopStore: ShopStore,
        buyerRecentStore: BuyerRecentStore
    ): DbtRepository {
        // Arguments are positional, so their order must match DBTRepositoryImpl's constructor.
        return DBTRepositoryImpl(
            context,
            utilRepo,
            helloDBTAPI,
            centralDBTAPI,
            stateDBTAPI,
            firestoreRepository,
            mrpStorage,
            shopStore,
            buyerRecentStore
        )
    }

    /**
     * Depends only on AuthRepository and the two caches, not on ShopStore, which avoids a cycle
     * because ShopStore depends on FirestoreRepository.
     */
    @Singleton
    @Provides
    fun provideFirestoreRepository(
        authRepository: AuthRepository,
        invoiceStore: InvoiceStore,
        priceStore: PriceStore
    ): FirestoreRepository {
        return FirestoreRepositoryImpl(authRepository, invoiceStore, priceStore)
    }

    /**
     * Shares the Gson singleton and the same ShopStore and FirestoreRepository that DbtRepository
     * receives.
     */
    @Singleton
    @Provides
    fun provideGlobalRepository(
        @ApplicationContext context: Context,
        firestoreRepository: FirestoreRepository,
        shopStore: ShopStore,
        gson: Gson
    ): GlobalRepository {
        return GlobalRepositoryImpl(context, firestoreRepository, shopStore, gson)
    }
}
