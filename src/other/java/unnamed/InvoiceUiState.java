/*
 * Immutable snapshot of an invoice screen. It holds the invoice and shop, busy flags for PDF
 * generation, printing, deletion and the cancel-OTP send and verify steps, message strings, and
 * flags for which dialogs or sheets are shown. A new snapshot comes from copy$default, which takes
 * a full set of values plus a bit mask choosing which ones to keep from an existing state. equals,
 * hashCode and toString all cover the eighteen fields in declaration order, so two snapshots with
 * the same values compare equal and hash alike.
 */
package unnamed;

import com.calnelin.app.models.Invoice;
import com.calnelin.app.models.Shop;

public final class InvoiceUiState {
   /**
    * Both references may be null; hashCode counts a null one as 0.
    */
   public final Invoice invoice;
   public final Shop shop;
   /**
    * The three busy flags are separate booleans, so nothing here stops more than one from being
    * true at once.
    */
   public final boolean isGeneratingPdf;
   public final boolean isPrinting;
   public final boolean isDeletingInvoice;
   /**
    * Path of the generated PDF, followed by the two message strings. Each is folded into hashCode
    * with null counted as 0.
    */
   public final String generatedPdfPath;
   public final String errorMessage;
   public final String successMessage;
   /**
    * Flag for sharing the PDF, followed by the visibility flags for printer selection, delete
    * confirmation and the cancel auth sheet.
    */
   public final boolean shouldSharePdf;
   public final boolean showPrinterSelection;
   public final boolean showDeleteConfirmation;
   public final boolean showCancelAuthSheet;
   /**
    * The Aadhaar value for the cancel auth step, followed by the flag saying whether input for it
    * is still needed.
    */
   public final String cancelAuthAadhaar;
   public final boolean cancelAuthNeedsAadhaarInput;
   /**
    * Transaction id and mobile number for the cancel OTP, followed by the two busy flags for
    * sending and verifying it.
    */
   public final String cancelOtpTxnId;
   public final String cancelOtpMobile;
   public final boolean isSendingCancelOtp;
   public final boolean isVerifyingCancelOtp;
   /**
    * Stores every argument as given without checks, so null is accepted for every reference field.
    */
   public InvoiceUiState(Invoice invoice, Shop shop, boolean isGeneratingPdf, boolean isPrinting, boolean isDeletingInvoice, String generatedPdfPath, String errorMessage, String successMessage, boolean shouldSharePdf, boolean showPrinterSelection, boolean showDeleteConfirmation, boolean showCancelAuthSheet, String cancelAuthAadhaar, boolean cancelAuthNeedsAadhaarInput, String cancelOtpTxnId, String cancelOtpMobile, boolean isSendingCancelOtp, boolean isVerifyingCancelOtp) {
      this.invoice = invoice;
      this.shop = shop;
      this.isGeneratingPdf = isGeneratingPdf;
      this.isPrinting = isPrinting;
      this.isDeletingInvoice = isDeletingInvoice;
      this.generatedPdfPath = generatedPdfPath;
      this.errorMessage = errorMessage;
      this.successMessage = successMessage;
      this.shouldSharePdf = shouldSharePdf;
      this.showPrinterSelection = showPrinterSelection;
      this.showDeleteConfirmation = showDeleteConfirmation;
      this.showCancelAuthSheet = showCancelAuthSheet;
      this.cancelAuthAadhaar = cancelAuthAadhaar;
      this.cancelAuthNeedsAadhaarInput = cancelAuthNeedsAadhaarInput;
      this.cancelOtpTxnId = cancelOtpTxnId;
      this.cancelOtpMobile = cancelOtpMobile;
      this.isSendingCancelOtp = isSendingCancelOtp;
      this.isVerifyingCancelOtp = isVerifyingCancelOtp;
   }

   // Each set bit of mask keeps the current state's value for that position
   public static InvoiceUiState copy$default(InvoiceUiState state, Invoice invoice, Shop shop, boolean isGeneratingPdf, boolean isPrinting, boolean isDeletingInvoice, String generatedPdfPath, String errorMessage, String successMessage, boolean shouldSharePdf, boolean showPrinterSelection, boolean showDeleteConfirmation, boolean showCancelAuthSheet, String cancelAuthAadhaar, boolean cancelAuthNeedsAadhaarInput, String cancelOtpTxnId, String cancelOtpMobile, boolean isSendingCancelOtp, boolean isVerifyingCancelOtp, int mask) {
      // Bit 1 keeps invoice, and each later field uses the next power of two in constructor order,
      // up to 131072 for isVerifyingCancelOtp. For example, mask 6 (2 + 4) keeps shop and
      // isGeneratingPdf from state and takes every other value from the arguments.
      if ((mask & 1) != 0) {
            invoice = state.invoice;
        }

        if ((mask & 2) != 0) {
          shop = state.shop;
        }

        if ((mask & 4) != 0) {
          isGeneratingPdf = state.isGeneratingPdf;
        }

        if ((mask & 8) != 0) {
          isPrinting = state.isPrinting;
        }

        if ((mask & 16) != 0) {
          isDeletingInvoice = state.isDeletingInvoice;
        }

        if ((mask & 32) != 0) {
          generatedPdfPath = state.generatedPdfPath;
        }

        if ((mask & 64) != 0) {
          errorMessage = state.errorMessage;
        }

        if ((mask & 128) != 0) {
          successMessage = state.successMessage;
        }

        if ((mask & 256) != 0) {
          shouldSharePdf = state.shouldSharePdf;
        }

        if ((mask & 512) != 0) {
          showPrinterSelection = state.showPrinterSelection;
        }

        if ((mask & 1024) != 0) {
          showDeleteConfirmation = state.showDeleteConfirmation;
        }

        if ((mask & 2048) != 0) {
          showCancelAuthSheet = state.showCancelAuthSheet;
        }

        if ((mask & 4096) != 0) {
          cancelAuthAadhaar = state.cancelAuthAadhaar;
        }

        if ((mask & 8192) != 0) {
          cancelAuthNeedsAadhaarInput = state.cancelAuthNeedsAadhaarInput;
        }

        if ((mask & 16384) != 0) {
          cancelOtpTxnId = state.cancelOtpTxnId;
        }

        // The char literal is widened to its int code for the bit test. It sits between the 16384
        // and 65536 checks and guards cancelOtpMobile.
        if ((mask & '耀') != 0) {
          cancelOtpMobile = state.cancelOtpMobile;
        }

        if ((mask & 65536) != 0) {
          isSendingCancelOtp = state.isSendingCancelOtp;
        }

        if ((mask & 131072) != 0) {
          isVerifyingCancelOtp = state.isVerifyingCancelOtp;
        }

        // The eighteen resolved values go to the constructor in declaration order. A mask of 0
        // builds a state purely from the arguments, and a mask with all eighteen bits set
        // reproduces state.
        return new InvoiceUiState(invoice, shop, isGeneratingPdf, isPrinting, isDeletingInvoice, generatedPdfPath, errorMessage, successMessage, shouldSharePdf, showPrinterSelection, showDeleteConfirmation, showCancelAuthSheet, cancelAuthAadhaar, cancelAuthNeedsAadhaarInput, cancelOtpTxnId, cancelOtpMobile, isSendingCancelOtp, isVerifyingCancelOtp);
    }

   @Override
   public final int hashCode() {
      // Follows the multiply-by-31 scheme: each step adds one field's hash to the running total
      // and multiplies by 31, with a null reference counted as 0. With invoice null and a shop
      // hash of 5, the first two steps give 0 * 31 = 0 and then (0 + 5) * 31 = 155.
      int nullHash = 0;
      Invoice invoice = this.invoice;
      int hash = (invoice == null ? 0 : invoice.hashCode()) * 31;
      Shop shop = this.shop;
      // The nested StringFormat calls fold in the three busy flags in declaration order. The
      // innermost call receives the running hash after shop, together with the multiplier 31.
      hash = StringFormat.hashBoolean(StringFormat.hashBoolean(StringFormat.hashBoolean((hash + (shop == null ? 0 : shop.hashCode())) * 31, 31, this.isGeneratingPdf), 31, this.isPrinting), 31, this.isDeletingInvoice);
      String generatedPdfPath = this.generatedPdfPath;
      hash = (hash + (generatedPdfPath == null ? 0 : generatedPdfPath.hashCode())) * 31;
      String errorMessage = this.errorMessage;
      hash = (hash + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
      String successMessage = this.successMessage;
      // The nested calls fold in the share and dialog flags, then cancelAuthAadhaar through
      // hashString, then cancelAuthNeedsAadhaarInput, keeping declaration order.
      hash = StringFormat.hashBoolean(StringFormat.hashString(StringFormat.hashBoolean(StringFormat.hashBoolean(StringFormat.hashBoolean(StringFormat.hashBoolean((hash + (successMessage == null ? 0 : successMessage.hashCode())) * 31, 31, this.shouldSharePdf), 31, this.showPrinterSelection), 31, this.showDeleteConfirmation), 31, this.showCancelAuthSheet), 31, this.cancelAuthAadhaar), 31, this.cancelAuthNeedsAadhaarInput);
      String cancelOtpTxnId = this.cancelOtpTxnId;
      hash = (hash + (cancelOtpTxnId == null ? 0 : cancelOtpTxnId.hashCode())) * 31;
      String cancelOtpMobile = this.cancelOtpMobile;
      hash = StringFormat.hashBoolean((hash + (cancelOtpMobile != null ? cancelOtpMobile.hashCode() : nullHash)) * 31, 31, this.isSendingCancelOtp);
      // The last flag is added without a final multiply. Boolean.hashCode gives 1231 for true and
      // 1237 for false, so two states that differ only in isVerifyingCancelOtp hash 6 apart.
      return Boolean.hashCode(this.isVerifyingCancelOtp) + hash;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order, and the first mismatch returns false. References
      // are compared through ComposeSupport.areEqual and flags with !=.
      if (this == other) {
            return true;
        } else if (!(other instanceof InvoiceUiState)) {
            return false;
        } else {
            InvoiceUiState state = (InvoiceUiState) other;
            if (!ComposeSupport.areEqual(this.invoice, state.invoice)) {
                return false;
            } else if (!ComposeSupport.areEqual(this.shop, state.shop)) {
                return false;
            } else if (this.isGeneratingPdf != state.isGeneratingPdf) {
                return false;
            } else if (this.isPrinting != state.isPrinting) {
                return false;
            } else if (this.isDeletingInvoice != state.isDeletingInvoice) {
                return false;
            } else if (!ComposeSupport.areEqual(this.generatedPdfPath, state.generatedPdfPath)) {
                return false;
            } else if (!ComposeSupport.areEqual(this.errorMessage, state.errorMessage)) {
                return false;
            } else if (!ComposeSupport.areEqual(this.successMessage, state.successMessage)) {
                return false;
            } else if (this.shouldSharePdf != state.shouldSharePdf) {
                return false;
            } else if (this.showPrinterSelection != state.showPrinterSelection) {
                return false;
            } else if (this.showDeleteConfirmation != state.showDeleteConfirmation) {
                return false;
            } else if (this.showCancelAuthSheet != state.showCancelAuthSheet) {
                return false;
            } else if (!ComposeSupport.areEqual(this.cancelAuthAadhaar, state.cancelAuthAadhaar)) {
                return false;
            } else if (this.cancelAuthNeedsAadhaarInput != state.cancelAuthNeedsAadhaarInput) {
                return false;
            } else if (!ComposeSupport.areEqual(this.cancelOtpTxnId, state.cancelOtpTxnId)) {
                return false;
            } else if (!ComposeSupport.areEqual(this.cancelOtpMobile, state.cancelOtpMobile)) {
                return false;
            } else if (this.isSendingCancelOtp != state.isSendingCancelOtp) {
                return false;
            } else {
                return this.isVerifyingCancelOtp == state.isVerifyingCancelOtp;
            }
        }
      }

   @Override
    public final String toString() {
        // Produces "InvoiceUiState(invoice=…, shop=…, …)" with every field in declaration order. A
        // null reference is printed as "null" by StringBuilder.append.
        StringBuilder sb = new StringBuilder("InvoiceUiState(invoice=");
        sb.append(invoice);
        sb.append(", shop=");
        sb.append(shop);
        sb.append(", isGeneratingPdf=");
        sb.append(isGeneratingPdf);
        sb.append(", isPrinting=");
        sb.append(isPrinting);
        sb.append(", isDeletingInvoice=");
        sb.append(isDeletingInvoice);
        sb.append(", generatedPdfPath=");
        sb.append(generatedPdfPath);
        sb.append(", errorMessage=");
        sb.append(errorMessage);
        sb.append(", successMessage=");
        sb.append(successMessage);
        sb.append(", shouldSharePdf=");
        sb.append(shouldSharePdf);
        sb.append(", showPrinterSelection=");
        sb.append(showPrinterSelection);
        sb.append(", showDeleteConfirmation=");
        sb.append(showDeleteConfirmation);
        sb.append(", showCancelAuthSheet=");
        sb.append(showCancelAuthSheet);
        sb.append(", cancelAuthAadhaar=");
        sb.append(cancelAuthAadhaar);
        sb.append(", cancelAuthNeedsAadhaarInput=");
        sb.append(cancelAuthNeedsAadhaarInput);
        sb.append(", cancelOtpTxnId=");
        sb.append(cancelOtpTxnId);
        sb.append(", cancelOtpMobile=");
        sb.append(cancelOtpMobile);
        sb.append(", isSendingCancelOtp=");
        sb.append(isSendingCancelOtp);
        sb.append(", isVerifyingCancelOtp=");
        sb.append(isVerifyingCancelOtp);
        sb.append(")");
        return sb.toString();
    }
}
