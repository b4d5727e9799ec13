package org.velravia.mobilebanking;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Collection of interfaces
 */
public interface PaymentCallbacks {

    /**
     * Callbacks used with an item click listener
     */
    interface ItemListener {
        void onItemSelected(CourtesyAccount item, int position);
        void onItemRemoved(CourtesyAccount item, int position);
    }

    /**
     * Interface outlines view method signatures
     */
    interface ServicesView {
        void showList(ArrayList<CourtesyAccount> items);
        void showConfirmation(ArrayList<CourtesyAccount> items);

        void routeToServices();
        void routeToAccounts();
    }

    /**
     * Callback interface for the courtesy pay view
     */
    interface CourtesyPayView extends CourtesyPayAccountsCallback {

        /**
         * Request data for the courtesy pay presenter
         */
        void requestCourtesyPayList();

        /**
         * Check whether to dispaly tutorial
         * @param accounts
         * @return true if the tutorial was displayed, false otherwise
         */
        boolean displayTutorial(ArrayList<CourtesyAccount> accounts);

        /**
         * Convert JSONObject response to courtesy pay account list
         * @param response
         * @return
         */
        ArrayList<CourtesyAccount> convertResponse(JSONObject response);
    }

    /**
     * Interface outlines the presenter methods required to drive the view.
     */
    interface CourtesyPayPresenter extends ServiceMarker {

        /**
         * Populate the list with courtesy pay items to show
         * @param items
         * @param options Options object containing flags aobut which items to display
         */
        void showItems(ArrayList<CourtesyAccount> items, DisplayOptions options);

        /**
         * Connects the presenter to the view.
         *
         * @param view the view fragment instance
         */
        void setView(CourtesyPayAccountsCallback view);

        /**
         * Refresh the list
         */
        void refresh();

        /**
         * Retrieve the reference to the presenters view
         * @return The service view
         */
        ServicesView getServicesView();

        /**
         * Set the reference to the view implementation.
         * @param view
         */
        void setServicesView(ServicesView view);
    }
}
