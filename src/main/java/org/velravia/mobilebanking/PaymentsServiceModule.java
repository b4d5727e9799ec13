/*
 * Injector module that gives screens access to the shared bill parser and its cached bills.
 * configure binds BillsListParser in singleton scope, so each InjectorHolder lookup below can
 * reach the same parser and the data it cached. setContext must be called before subscribeToBills
 * or unsubscribeToPayees, since both read string resources from it. The getters turn the parser's
 * map into the form a caller needs: the map, a list, or a count. Each of them reports no data as
 * null or 0.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentsServiceModule extends EndpointModule {

    private static final String className = PaymentsServiceModule.class.getName();

    private Context context;

    @Override
    public void configure() {
        try {
            // Without singleton scope each lookup could build a new parser with no cached
            // response, and the getters would find no bills.
            bind(BillsListParser.class).in(Singleton.class);
        } catch (ModuleException handledException) {

        }
    }

    public void setContext(final Context ctx) {
        try {
            this.context = ctx;
        } catch (ModuleException handledException) {

        }
    }

    public void subscribeToBills(final SubscribeToBillsCallback callback) {
        try {
            final BillsListParser bills = InjectorHolder.getInstanceOrNull(BillsListParser.class);

            // The loading message is set before subscribing so it is in place when the request
            // starts.
            bills.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_get_bills_message));
            bills.subscribe(callback);
        } catch (ModuleException handledException) {

        }
    }

    public void unsubscribeToPayees() {
        try {
            final PayeeListRequest payees = InjectorHolder.getInstanceOrNull(PayeeListRequest.class);
            payees.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_lmSubscribeToPayeesAndBills));
            // Passes null rather than a particular subscriber to unsubscribe.
            payees.unsubscribe(null);
        } catch (ModuleException handledException) {

        }
    }

    /**
     * Returns the parser's bill map keyed by payee and statement id, or null before any response.
     */
    public LinkedHashMap<String, BillSummary> getPayeeData() {
        try {
            final BillsListParser bills = InjectorHolder.getInstanceOrNull(BillsListParser.class);
            return bills.getBillsList();
        } catch (ModuleException e) {

        }
        return null;
    }

    /**
     * Copies the map values into a new list in the map's order, so changing the list does not
     * affect the map.
     */
    public ArrayList<BillSummary> getBillsArrayList() {
        final BillsListParser billsParser = InjectorHolder.getInstanceOrNull(BillsListParser.class);
        final LinkedHashMap<String, BillSummary> bills = billsParser.getBillsList();
        if (bills != null) {
            final Collection<BillSummary> billCollection = bills.values();
            if (billCollection != null) {
                return new ArrayList<BillSummary>(billCollection);
            }
        }

        return null;
    }

    /**
     * Returns 0 both when there is no response and when the response has no bills.
     */
    public int getNumberOfBills() {
        try {
            final BillsListParser bills = InjectorHolder.getInstanceOrNull(BillsListParser.class);

            final Map<String, BillSummary> billsList = bills.getBillsList();
            if (billsList != null) {
                final Collection<BillSummary> collection = billsList.values();
                if (collection != null) {
                    return collection.size();
                }
            }
        } catch (ModuleException handledException) {

        }

        return 0;
    }

    public void clearData() {
        try {
            final BillsListParser parser = InjectorHolder.getInstanceOrNull(BillsListParser.class);
            parser.clearData();
        } catch (ModuleException handledException) {

        }
    }

}
