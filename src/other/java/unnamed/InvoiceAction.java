/*
 * A no-argument callback that runs one invoice view-model action, chosen by the code given at
 * construction. Code 0 prints, 1 handles a delete click, 2 hides printer selection, 3 deletes and
 * 4 hides the delete confirmation. Any other code hides the cancel-auth sheet. Each branch returns
 * Unit.
 */
package unnamed;

import com.calnelin.app.screens.invoice.InvoiceViewModel;

public final class InvoiceAction implements Function0 {
    public final int action;
    public final InvoiceViewModel viewModel;

    public InvoiceAction(InvoiceViewModel invoiceViewModel, int i) {
        this.action = i;
        this.viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.printInvoice();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onDeleteClick();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.hidePrinterSelection();
                return Unit.INSTANCE;
            case 3:
                this.viewModel.deleteInvoice();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.hideDeleteConfirmation();
                return Unit.INSTANCE;
            // Every code outside 0 to 4, negatives included, ends up here.
            default:
                this.viewModel.hideCancelAuthSheet();
                return Unit.INSTANCE;
        }
    }
}
