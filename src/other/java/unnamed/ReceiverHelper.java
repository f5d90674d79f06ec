/*
 * Abstract base whose two untyped fields, holder and owner, play different roles depending on the
 * constructor. They can hold a context, a broadcast receiver with its owner, a reusable int pair,
 * or a row with a decoder built from it. Each concrete method casts the fields to the types of its
 * own role, so it expects an instance built by the matching constructor. Subclasses supply the
 * intent filter and the row, height, reset and decode hooks.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public abstract class ReceiverHelper {
    public Object holder;
    public Object owner;

    public ReceiverHelper(Context context) {
        this.holder = context;
    }

    public ReceiverHelper() {
        // A two-slot array that every setRange call overwrites and returns.
        this.owner = new int[2];
    }

    public ReceiverHelper(BitRow row) {
        this.holder = row;
        // The decoder is built from the same row that is stored in holder.
        this.owner = new com.google.zxing.oned.rss.expanded.decoders.b(row);
    }

    public ReceiverHelper(ReceiverOwner owner) {
        this.owner = owner;
    }

    public void unregisterReceiver() {
        // holder holds the receiver only between registerReceiver and this call, and it is cleared
        // below.
        HelperBroadcastReceiver receiver = (HelperBroadcastReceiver) this.holder;
        if (receiver != null) {
            try {
                ReceiverOwner receiverOwner = (ReceiverOwner) this.owner;
                receiverOwner.context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            this.holder = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            CompatMenuItem supportItem = (CompatMenuItem) menuItem;
            // The wrapper cache is created on the first support item. Later calls with the same
            // item return the same cached wrapper instead of a new one.
            if (((ItemMap) this.owner) == null) {
                this.owner = new ItemMap(0);
            }
            MenuItem wrapped = (MenuItem) ((ItemMap) this.owner).get(supportItem);
            if (wrapped == null) {
                wrapped = new WrappedMenuItem((Context) this.holder, supportItem);
                ((ItemMap) this.owner).put(supportItem, wrapped);
            }
            return wrapped;
        }
        // Items that are not CompatMenuItem are returned unchanged.
        return menuItem;
    }

    public int[] setRange(int i, int i2) {
        // Negative or equal bounds return null and leave the array untouched. For example,
        // setRange(3, 7) writes 3 and 7 and returns the shared array, which the next successful
        // call overwrites.
        if (i < 0 || i2 < 0 || i == i2) {
            return null;
        }
        int[] range = (int[]) this.owner;
        range[0] = i;
        range[1] = i2;
        return range;
    }

    public String getText() {
        String text = (String) this.holder;
        if (text == null) {
            // If throwUninitialized returns, throw null raises NullPointerException, so a null
            // text is never returned.
            ComposeSupport.throwUninitialized("text");
            throw null;
        }
        return text;
    }

    public void registerReceiver() {
        // Unregistering first means at most one registration exists. A filter with no actions then
        // leaves the helper unregistered.
        unregisterReceiver();
        IntentFilter filter = createIntentFilter();
        if (filter.countActions() == 0) {
            return;
        }
        HelperBroadcastReceiver receiver = (HelperBroadcastReceiver) this.holder;
        if (receiver == null) {
            // Because unregisterReceiver clears holder, a fresh receiver is created for each
            // successful registration.
            receiver = new HelperBroadcastReceiver(this, 0);
            this.holder = receiver;
        }
        ReceiverOwner receiverOwner = (ReceiverOwner) this.owner;
        receiverOwner.context.registerReceiver(receiver, filter);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int[] getBlackRow(int i);

    public abstract int getHeight();

    public abstract void reset();

    public abstract String decodeText() throws FormatException, NotFoundException;

    public abstract int[] getRow(int i);
}
