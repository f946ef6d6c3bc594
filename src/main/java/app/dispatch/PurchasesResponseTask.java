/*
 * Billing purchases listener that passes the query result and purchase list, along with a stored
 * wa and Kotlin callback, to wa.a for opcode 0 or wa.b otherwise.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.wa;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesResponseTask implements PurchasesResponseListener {

    public final int opcode;

    public final Function1 callback;

    public final wa target;

    /**
     * The opcode comes first in the parameters rather than last, and run() passes the target ahead
     * of the callback.
     */
    public PurchasesResponseTask(int opcode, wa target, Function1 callback) {
        this.opcode = opcode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        int opcode = this.opcode;
        Function1 callback = this.callback;
        wa target = this.target;
        switch (opcode) {
            case 0:
                wa.a(target, callback, result, list);
                return;
            default:
                wa.b(target, callback, result, list);
                return;
        }
    }
}
