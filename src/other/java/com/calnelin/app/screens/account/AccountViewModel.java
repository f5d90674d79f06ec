/*
 * Account-screen view model whose logout calls cacheManager.clearAll() and then
 * authRepo.signOut(), so cached data is cleared before the session ends.
 */
package com.calnelin.app.screens.account;

import com.calnelin.app.core.CacheManager;

import unnamed.AuthRepository;
import unnamed.ViewModel;

public final class AccountViewModel extends ViewModel {
    private final AuthRepository authRepo;
    private final CacheManager cacheManager;

    public AccountViewModel(AuthRepository authRepo, CacheManager cacheManager) {
        this.authRepo = authRepo;
        this.cacheManager = cacheManager;
    }

    public final void logout() {
        cacheManager.clearAll();
        authRepo.signOut();
    }
}
