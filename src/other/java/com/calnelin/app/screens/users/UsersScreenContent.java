/*
 * Renders the body that the users screen passes to its scaffold, as a three-argument composable.
 * It reads the current UsersUiState from the shared uiState reference and the agency name from
 * shop. It remembers callbacks bound to the view model's addUser and deleteUser. All of this goes
 * to ModifierFactory.usersContent, with a full-width modifier padded by the scaffold's content
 * padding. UsersScreenKt sets the three fields once and each invocation reads them, so only a new
 * view model instance rebuilds the remembered callbacks.
 */
package com.calnelin.app.screens.users;

import com.calnelin.app.models.Shop;

import unnamed.ComposerStatics;
import unnamed.ComposeCompositionLocals;
import unnamed.ComposerImpl;
import unnamed.ComposeFunction3;
import unnamed.ContentPadding;
import unnamed.ModifierFactory;
import unnamed.FillMaxWidth;
import unnamed.Composer;
import unnamed.MutableStateRef;
import unnamed.NodeSetterInt;
import unnamed.Unit;
import unnamed.UsersUiState;

public final class UsersScreenContent implements ComposeFunction3 {
    public final Shop shop;
    public final UsersViewModel viewModel;
    /**
     * getValue is called on every invocation, so the body reads the value held at that moment
     * rather than a copy captured at construction.
     */
    public final MutableStateRef uiState;

    public UsersScreenContent(Shop shop, UsersViewModel viewModel, MutableStateRef uiState) {
        this.shop = shop;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        ContentPadding contentPadding = (ContentPadding) paddingArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The low bits of changed describe the padding argument; when the caller left them at
        // zero, the composer compares the padding itself and records 4 for changed or 2 for
        // unchanged.
        int dirty = intValue | 0;
        if ((intValue & 6) == 0) {
            dirty |= ((ComposerImpl) composer).changed(contentPadding) ? 4 : 2;
        }
        // The body is skipped only when padding is marked unchanged, bit 16 is set and bit 1 is
        // clear. For example, changed 16 with equal padding gives dirty 18, and 18 & 19 = 18, so a
        // skipping composer jumps to the group end.
        if ((dirty & 19) == 18) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        UsersUiState state = (UsersUiState) this.uiState.getValue();
        String agencyName = this.shop.getAgencyName();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Remembered method references, recreated only when the view model instance changes
        composerImpl.startReplaceGroup(5004770);
        UsersViewModel model = this.viewModel;
        boolean addChanged = composerImpl.changedInstance(model);
        Object addUser = composerImpl.rememberedValue();
        ComposeCompositionLocals empty = ComposerStatics.EMPTY;
        if (addChanged || addUser == empty) {
            // An arity-3 reference to UsersViewModel.addUser, which takes a long and two strings;
            // storing it in the slot lets later passes reuse the same object.
            UsersScreenKt$UsersScreen$2$1$1 created = new UsersScreenKt$UsersScreen$2$1$1(3, model, UsersViewModel.class, "addUser", "addUser(JLjava/lang/String;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
            composerImpl.updateRememberedValue(created);
            addUser = created;
        }
        ComposeFunction3 onAddUser = (ComposeFunction3) addUser;
        // Each startReplaceGroup is closed before the next one opens, so each remembered value
        // stays tied to its own group.
        composerImpl.end(false);
        composerImpl.startReplaceGroup(5004770);
        boolean deleteChanged = composerImpl.changedInstance(model);
        Object deleteUser = composerImpl.rememberedValue();
        if (deleteChanged || deleteUser == empty) {
            // An arity-1 reference to UsersViewModel.deleteUser, which takes a single string.
            UsersScreenKt$UsersScreen$2$2$1 created = new UsersScreenKt$UsersScreen$2$2$1(1, model, UsersViewModel.class, "deleteUser", "deleteUser(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
            composerImpl.updateRememberedValue(created);
            deleteUser = created;
        }
        NodeSetterInt onDeleteUser = (NodeSetterInt) deleteUser;
        composerImpl.end(false);
        ModifierFactory.usersContent(state, agencyName, onAddUser, onDeleteUser, ModifierFactory.paddingDefault(ModifierFactory.padding(FillMaxWidth.INSTANCE, contentPadding), 5, 0.0f, 2), composerImpl, 0);
        return Unit.INSTANCE;
    }
}
