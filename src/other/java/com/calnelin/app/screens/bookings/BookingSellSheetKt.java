/*
 * Composes the sell flow for one booking. It keeps the purchase mode, a shared verification result
 * and two parallel sets of Aadhaar entry state in remembered slots, and derives recent-buyer
 * matches from the farmer name and from the name that matches the purchase mode. All of this goes
 * into the BookingDetailScreen content passed to q.a. After that, four nullable states are read in
 * turn: a recent buyer and a manual entry for the first entry, then the same pair for the second,
 * and a BuyerAuthModal is shown for each one that is set. Remembered slots are matched by
 * position, so they must be read in the same order on every composition.
 */
package com.calnelin.app.screens.bookings;

import androidx.compose.material3.q;
import androidx.compose.material3.t;
import androidx.compose.runtime.f;

import com.melnotro.R;
import com.calnelin.app.models.Booking;
import com.calnelin.app.models.RecentBuyer;
import com.calnelin.app.screens.captureCustomer.components.BuyerAuthModalKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

import unnamed.AadhaarEntry;
import unnamed.BookingDetailScreen;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeSupport;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.DerivedStateLambda;
import unnamed.DerivedValue;
import unnamed.Function0;
import unnamed.InputFocus;
import unnamed.MutableState;
import unnamed.ScopeUpdateLambda;
import unnamed.ScopeUpdater;
import unnamed.SellVerificationLambda;
import unnamed.StateLambda;
import unnamed.StringFormat;
import unnamed.StringResources;
import unnamed.StringSplitter;
import unnamed.SuspendFunction2;
import unnamed.TextInputValue;
import unnamed.VerificationLambda;
import unnamed.VerificationResult;

public abstract class BookingSellSheetKt {
    /**
     * onDismiss only reaches q.a, and onBuyerVerified only reaches the callbacks for the second
     * entry, so a change to either of them rebuilds only those parts.
     */
    public static final void BookingSellSheet(Booking booking, List recentBuyers, Function0 onDismiss, SuspendFunction2 onBuyerVerified, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1621332099);
        // change bits of the parameters, two bits each
        int dirty = (composerImpl.changed(booking) ? 4 : 2) | changed;
        dirty |= composerImpl.changedInstance(recentBuyers) ? 32 : 16;
        // The onDismiss slot is checked here only when the caller left its bits (mask 384) at
        // zero; otherwise the bits the caller already supplied in changed are kept.
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
        }
        dirty |= composerImpl.changedInstance(onBuyerVerified) ? 2048 : 1024;
        // Mask 1171 reads the unchanged bit of each parameter plus bit 0. If nothing changed,
        // dirty is 2|16|128|1024 = 1170 and the body is skipped. If booking changed, its slot
        // holds 4 instead of 2, the masked value becomes 1168, and the function recomposes.
        if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            t sheetState = q.f(6, 2, composerImpl);
            // Each slot here is created only when rememberedValue returns EMPTY, which happens on
            // the first composition. Later compositions get back the same object, so the states
            // keep their identity across recompositions.
            composerImpl.startReplaceGroup(1849434622);
            Object remembered = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            if (remembered == empty) {
                // Seeded from the booking only once. A later booking with a different
                // purchaseBySelf does not reset this state.
                remembered = f.j(booking.getPurchaseBySelf());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState purchaseBySelf = (MutableState) remembered;
            composerImpl.end(false);
            // Representative mode holds only when the purchase-mode state is exactly
            // Boolean.FALSE.
            boolean byRepresentative = ComposeSupport.areEqual((Boolean) purchaseBySelf.getValue(), Boolean.FALSE);
            composerImpl.startReplaceGroup(1849434622);
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                // Starts with no verification result; awaitingVerification depends on it staying
                // null.
                remembered = f.j(null);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState verification = (MutableState) remembered;
            composerImpl.end(false);
            // Is true only in representative mode before any verification result has been stored.
            // For example, FALSE mode with a null result gives true, and a stored result turns it
            // false.
            boolean awaitingVerification = byRepresentative && (VerificationResult) verification.getValue() == null;
            composerImpl.startReplaceGroup(1849434622);
            remembered = composerImpl.rememberedValue();
            if (remembered == empty) {
                remembered = new InputFocus();
                composerImpl.updateRememberedValue(remembered);
            }
            InputFocus firstFocus = (InputFocus) remembered;
            // The rest of the slots follow the same create-once pattern through
            // StringFormat.nextRememberedValue under the same group key. Reordering them would
            // hand a slot an object of another type and break the casts that follow.
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                // The first Aadhaar text starts empty, with the values 0L and 6 passed to
                // TextInputValue.
                remembered = f.j(new TextInputValue("", 0L, 6));
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState firstAadhaarText = (MutableState) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                // Holds a DerivedValue built once from the first text state; it is never rebuilt,
                // because no key is checked.
                remembered = f.c(new StateLambda(firstAadhaarText, 9));
                composerImpl.updateRememberedValue(remembered);
            }
            DerivedValue firstAadhaarDigits = (DerivedValue) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                // The validity value is derived from the digits value, not read directly from the
                // text state.
                remembered = f.c(new DerivedStateLambda(firstAadhaarDigits, 0));
                composerImpl.updateRememberedValue(remembered);
            }
            DerivedValue firstAadhaarValid = (DerivedValue) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = f.j(null);
                composerImpl.updateRememberedValue(remembered);
            }
            // While this stays null, no manual-entry modal is shown for the first entry; any
            // non-null AadhaarEntry shows one below.
            MutableState firstManualEntry = (MutableState) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = f.j(null);
                composerImpl.updateRememberedValue(remembered);
            }
            // While this stays null, no recent-buyer modal is shown for the first entry.
            MutableState firstRecentBuyer = (MutableState) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = new InputFocus();
                composerImpl.updateRememberedValue(remembered);
            }
            // From here the second entry repeats the first set with its own states, using
            // selectors 13 and 1 for its derived values.
            InputFocus secondFocus = (InputFocus) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = f.j(new TextInputValue("", 0L, 6));
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState secondAadhaarText = (MutableState) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = f.c(new StateLambda(secondAadhaarText, 13));
                composerImpl.updateRememberedValue(remembered);
            }
            DerivedValue secondAadhaarDigits = (DerivedValue) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = f.c(new DerivedStateLambda(secondAadhaarDigits, 1));
                composerImpl.updateRememberedValue(remembered);
            }
            DerivedValue secondAadhaarValid = (DerivedValue) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = f.j(null);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState secondManualEntry = (MutableState) remembered;
            remembered = StringFormat.nextRememberedValue(composerImpl, false, 1849434622);
            if (remembered == empty) {
                remembered = f.j(null);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState secondRecentBuyer = (MutableState) remembered;
            composerImpl.end(false);
            // The effect is keyed on both awaitingVerification and the current purchase-mode
            // value, so a change to either one restarts it.
            Boolean effectKey = awaitingVerification;
            Boolean purchaseBySelfValue = (Boolean) purchaseBySelf.getValue();
            composerImpl.startReplaceGroup(-1224400529);
            // The effect block is rebuilt only when awaitingVerification changes. It receives the
            // purchaseBySelf state object itself, not a copy of its value.
            boolean effectChanged = composerImpl.changed(awaitingVerification);
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new BookingSellSheetKt$BookingSellSheet$1$1(awaitingVerification, firstFocus, secondFocus, purchaseBySelf, null);
                composerImpl.updateRememberedValue(effect);
            }
            SuspendFunction2 effectBlock = (SuspendFunction2) effect;
            composerImpl.end(false);
            ComposeSupport.launchedEffect(effectKey, purchaseBySelfValue, effectBlock, composerImpl);
            String farmerName = booking.getFarmerName();
            composerImpl.startReplaceGroup(-1633490746);
            // Matches are recomputed only when the farmer name or the recentBuyers list reports a
            // change; otherwise the list from before is reused.
            boolean farmerKeysChanged = composerImpl.changed(farmerName) | composerImpl.changed(recentBuyers);
            Object farmerMatchesValue = composerImpl.rememberedValue();
            if (farmerKeysChanged || farmerMatchesValue == empty) {
                // A blank farmer name gives an empty match list instead of every buyer.
                if (StringSplitter.isBlank(booking.getFarmerName())) {
                    farmerMatchesValue = EmptyList.INSTANCE;
                } else {
                    // name parts of at least two letters
                    List<String> farmerTokens = new ArrayList<>();
                    // The name is lowercased with Locale.ROOT and split on single spaces, and
                    // parts shorter than two letters are dropped. For example, "Ravi K  Sharma"
                    // gives "ravi" and "sharma": both "k" and the empty part from the double space
                    // are dropped.
                    for (Object token : StringSplitter.split(booking.getFarmerName().toLowerCase(Locale.ROOT), new String[]{" "})) {
                        if (((String) token).length() >= 2) {
                            farmerTokens.add((String) token);
                        }
                    }
                    // When every part is shorter than two letters, as in "A B", the result is
                    // empty, not the full buyer list.
                    if (farmerTokens.isEmpty()) {
                        farmerMatchesValue = EmptyList.INSTANCE;
                    } else {
                        // recent buyers whose name contains every name part
                        List<Object> matches = new ArrayList<>();
                        nextBuyer:
                        for (Object buyer : recentBuyers) {
                            String buyerName = ((RecentBuyer) buyer).getBuyerName().toLowerCase(Locale.ROOT);
                            for (String token : farmerTokens) {
                                // This is a substring test on names that are already lowercased.
                                // For example, "sharma ravindra" matches "ravi" and "sharma",
                                // because "ravi" appears inside "ravindra".
                                if (!StringSplitter.contains(buyerName, token, false)) {
                                    // The first missing part rejects the buyer and moves on to the
                                    // next one.
                                    continue nextBuyer;
                                }
                            }
                            matches.add(buyer);
                        }
                        farmerMatchesValue = matches;
                    }
                }
                composerImpl.updateRememberedValue(farmerMatchesValue);
            }
            List farmerMatches = (List) farmerMatchesValue;
            composerImpl.end(false);
            // Defaults to an empty name, which leads to an empty match list.
            String matchName = "";
            if (byRepresentative) {
                String representativeName = booking.getRepresentativeName();
                // A representative with no name leaves matchName empty, so nameMatches becomes
                // empty.
                if (representativeName != null) {
                    matchName = representativeName;
                }
            } else {
                // In self-purchase mode this repeats the farmer-name matching, so nameMatches
                // holds the same buyers as farmerMatches.
                matchName = booking.getFarmerName();
            }
            composerImpl.startReplaceGroup(-1633490746);
            // Because matchName is a key, switching purchase mode recomputes these matches.
            boolean nameKeysChanged = composerImpl.changed(matchName) | composerImpl.changed(recentBuyers);
            Object nameMatchesValue = composerImpl.rememberedValue();
            if (nameKeysChanged || nameMatchesValue == empty) {
                if (StringSplitter.isBlank(matchName)) {
                    nameMatchesValue = EmptyList.INSTANCE;
                } else {
                    List<String> nameTokens = new ArrayList<>();
                    for (Object token : StringSplitter.split(matchName.toLowerCase(Locale.ROOT), new String[]{" "})) {
                        if (((String) token).length() >= 2) {
                            nameTokens.add((String) token);
                        }
                    }
                    if (nameTokens.isEmpty()) {
                        nameMatchesValue = EmptyList.INSTANCE;
                    } else {
                        List<Object> matches = new ArrayList<>();
                        nextBuyer:
                        for (Object buyer : recentBuyers) {
                            String buyerName = ((RecentBuyer) buyer).getBuyerName().toLowerCase(Locale.ROOT);
                            for (String token : nameTokens) {
                                if (!StringSplitter.contains(buyerName, token, false)) {
                                    continue nextBuyer;
                                }
                            }
                            matches.add(buyer);
                        }
                        nameMatchesValue = matches;
                    }
                }
                composerImpl.updateRememberedValue(nameMatchesValue);
            }
            List nameMatches = (List) nameMatchesValue;
            composerImpl.end(false);
            String aadhaarLabel;
            // For a representative named "Anil", the label is formatted with "Anil". For
            // self-purchase, the farmer name is used if it is not blank. In any other case,
            // including a representative with no name, the generic aadhaarNumber string is used.
            if (byRepresentative && booking.getRepresentativeName() != null) {
                // Each branch has its own group key, so switching branches replaces the group
                // instead of reusing the slots of another branch.
                composerImpl.startReplaceGroup(-972870905);
                aadhaarLabel = StringResources.format(R.string.aadhaarNumberOf, new Object[]{booking.getRepresentativeName()}, composerImpl);
                composerImpl.end(false);
            } else if (!byRepresentative && !StringSplitter.isBlank(booking.getFarmerName())) {
                composerImpl.startReplaceGroup(-972866945);
                aadhaarLabel = StringResources.format(R.string.aadhaarNumberOf, new Object[]{booking.getFarmerName()}, composerImpl);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-972864503);
                aadhaarLabel = StringResources.get(composerImpl, R.string.aadhaarNumber);
                composerImpl.end(false);
            }
            // q.a receives onDismiss, the sheet state and the content built from
            // BookingDetailScreen, which gets every state read below. The expression (dirty >> 6)
            // & 14 moves the onDismiss change bits into the first-parameter slot; for example, 256
            // >> 6 = 4, and 4 & 14 = 4.
            q.a(onDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposableLambdaFactory.create(792836581,
                            new BookingDetailScreen(booking, awaitingVerification, firstFocus, farmerMatches, byRepresentative, secondFocus, nameMatches, purchaseBySelf, firstAadhaarText, firstAadhaarValid, firstAadhaarDigits, firstManualEntry, firstRecentBuyer, secondAadhaarText, aadhaarLabel, secondAadhaarValid, secondAadhaarDigits, secondManualEntry, secondRecentBuyer),
                            composerImpl),
                    composerImpl, (dirty >> 6) & 14, 8186);
            // The modals are composed after the content and depend only on the states they read,
            // not on what the content returns.
            RecentBuyer recentBuyer = (RecentBuyer) firstRecentBuyer.getValue();
            // The group is started whether or not a buyer is set, so the slot layout keeps the
            // same shape in both cases.
            composerImpl.startReplaceGroup(-972571927);
            if (recentBuyer != null) {
                long aadhaarNumber = recentBuyer.getAadhaarNumber();
                boolean isEkyc = recentBuyer.isEkyc();
                composerImpl.startReplaceGroup(-1633490746);
                Object verifyCallback = composerImpl.rememberedValue();
                // No key is checked, so the callback is created once. It holds the state objects,
                // which never change identity.
                if (verifyCallback == empty) {
                    verifyCallback = new VerificationLambda(verification, firstRecentBuyer, 0);
                    composerImpl.updateRememberedValue(verifyCallback);
                }
                SuspendFunction2 onVerified = (SuspendFunction2) verifyCallback;
                Object closeCallback = StringFormat.nextRememberedValue(composerImpl, false, 5004770);
                if (closeCallback == empty) {
                    closeCallback = new StateLambda(firstRecentBuyer, 14);
                    composerImpl.updateRememberedValue(closeCallback);
                }
                Function0 onClose = (Function0) closeCallback;
                composerImpl.end(false);
                // For a recent buyer, the stored Aadhaar number is passed both as a long and as
                // its decimal text.
                BuyerAuthModalKt.BuyerAuthModal(aadhaarNumber, isEkyc, onVerified, onClose, recentBuyer, booking.getId(), String.valueOf(recentBuyer.getAadhaarNumber()), null, composerImpl, 3456, 128);
            }
            composerImpl.end(false);
            AadhaarEntry aadhaarEntry = (AadhaarEntry) firstManualEntry.getValue();
            composerImpl.startReplaceGroup(-972555720);
            if (aadhaarEntry != null) {
                composerImpl.startReplaceGroup(-1633490746);
                Object verifyCallback = composerImpl.rememberedValue();
                if (verifyCallback == empty) {
                    verifyCallback = new VerificationLambda(verification, firstManualEntry, 1);
                    composerImpl.updateRememberedValue(verifyCallback);
                }
                SuspendFunction2 onVerified = (SuspendFunction2) verifyCallback;
                Object closeCallback = StringFormat.nextRememberedValue(composerImpl, false, 5004770);
                if (closeCallback == empty) {
                    closeCallback = new StateLambda(firstManualEntry, 10);
                    composerImpl.updateRememberedValue(closeCallback);
                }
                Function0 onClose = (Function0) closeCallback;
                composerImpl.end(false);
                String id = booking.getId();
                // The manual entry's number is passed as its decimal text, the same way as for a
                // recent buyer.
                String aadhaarText = String.valueOf(aadhaarEntry.number);
                // No RecentBuyer exists for a manual entry, so null is passed in its place.
                BuyerAuthModalKt.BuyerAuthModal(aadhaarEntry.number, aadhaarEntry.ekyc, onVerified, onClose, null, id, aadhaarText, null, composerImpl, 3456, 144);
            }
            composerImpl.end(false);
            RecentBuyer recentBuyer2 = (RecentBuyer) secondRecentBuyer.getValue();
            composerImpl.startReplaceGroup(-972533284);
            if (recentBuyer2 != null) {
                long aadhaarNumber2 = recentBuyer2.getAadhaarNumber();
                boolean isEkyc2 = recentBuyer2.isEkyc();
                composerImpl.startReplaceGroup(-1746271574);
                // The callback is rebuilt when byRepresentative changes or when the
                // onBuyerVerified bits in mask 7168 equal 2048, the value set above when the
                // caller passed a different instance.
                boolean callbackChanged = composerImpl.changed(byRepresentative) | ((dirty & 7168) == 2048);
                Object verifyCallback = composerImpl.rememberedValue();
                if (callbackChanged || verifyCallback == empty) {
                    // Unlike the first entry's callbacks, this one also carries onBuyerVerified
                    // and the current mode.
                    verifyCallback = new SellVerificationLambda(byRepresentative, onBuyerVerified, verification, 0);
                    composerImpl.updateRememberedValue(verifyCallback);
                }
                SuspendFunction2 onVerified = (SuspendFunction2) verifyCallback;
                Object closeCallback = StringFormat.nextRememberedValue(composerImpl, false, 5004770);
                if (closeCallback == empty) {
                    closeCallback = new StateLambda(secondRecentBuyer, 11);
                    composerImpl.updateRememberedValue(closeCallback);
                }
                Function0 onClose = (Function0) closeCallback;
                composerImpl.end(false);
                String id = booking.getId();
                VerificationResult verificationResult = (VerificationResult) verification.getValue();
                // The second entry's modal gets the Aadhaar text from the shared verification
                // result, or null while nothing has been stored.
                BuyerAuthModalKt.BuyerAuthModal(aadhaarNumber2, isEkyc2, onVerified, onClose, recentBuyer2, id, verificationResult != null ? verificationResult.aadhaarNumber : null, null, composerImpl, 3072, 128);
            }
            composerImpl.end(false);
            AadhaarEntry aadhaarEntry2 = (AadhaarEntry) secondManualEntry.getValue();
            if (aadhaarEntry2 != null) {
                composerImpl.startReplaceGroup(-1746271574);
                // Uses the same rebuild rule as the second recent-buyer callback, so both stay in
                // step with the mode and onBuyerVerified.
                boolean callbackChanged = composerImpl.changed(byRepresentative) | ((dirty & 7168) == 2048);
                Object verifyCallback = composerImpl.rememberedValue();
                if (callbackChanged || verifyCallback == empty) {
                    verifyCallback = new SellVerificationLambda(byRepresentative, onBuyerVerified, verification, 1);
                    composerImpl.updateRememberedValue(verifyCallback);
                }
                SuspendFunction2 onVerified = (SuspendFunction2) verifyCallback;
                Object closeCallback = StringFormat.nextRememberedValue(composerImpl, false, 5004770);
                if (closeCallback == empty) {
                    closeCallback = new StateLambda(secondManualEntry, 12);
                    composerImpl.updateRememberedValue(closeCallback);
                }
                Function0 onClose = (Function0) closeCallback;
                composerImpl.end(false);
                String id = booking.getId();
                VerificationResult verificationResult = (VerificationResult) verification.getValue();
                String aadhaarText = verificationResult != null ? verificationResult.aadhaarNumber : null;
                BuyerAuthModalKt.BuyerAuthModal(aadhaarEntry2.number, aadhaarEntry2.ekyc, onVerified, onClose, null, id, aadhaarText, null, composerImpl, 3072, 144);
            }
        }
        // A non-null updater lets this scope run again by itself when a state it read changes.
        ScopeUpdater scopeUpdater = composerImpl.endRestartGroup();
        if (scopeUpdater != null) {
            // The lambda re-calls the function with the same arguments and the caller's original
            // changed bits.
            scopeUpdater.block = new ScopeUpdateLambda(booking, recentBuyers, onDismiss, onBuyerVerified, changed, 1);
        }
    }
}
