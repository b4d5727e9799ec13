/*
 * Entry point for pop money features. As a Guice-configured MfaResponder, it binds its request and
 * parser classes as singletons and then fetches them through InjectorHolder on every call. Actions
 * such as adding a contact, validating a payment or processing a payment set a callback and a
 * loading message on the shared parser, then wrap the item's JSON in a one-element array and
 * dispatch it. Reads of contacts, activities, errors and the validated payment go to those same
 * singleton instances, so they return whatever those instances currently hold. The subscribe and
 * unsubscribe methods attach or detach listeners and set or clear the loading message;
 * isSubscribed changes only through its setter.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;

public class PopMoneyManager extends MfaResponder
{

    /**
     * Used only to resolve loading-message strings. It comes from the injected constructor, so
     * every method that builds a message relies on it being non-null.
     */
    private Context context;
    /**
     * Caller-maintained flag. This class only stores it and returns it.
     */
    private boolean isSubscribed = false;

    @Inject
    public PopMoneyManager(Context context)
    {
        this.context = context;
    }

    public void addPopContact(Contact sendMoneyContact, AddPopContactHandler callback)
    {
        try
        {
            // ContactResponseParser is a singleton, so each call overwrites the callback and
            // loading message held by that one instance before dispatching.
            ContactResponseParser responseHandler = InjectorHolder.getInstanceOrNull(ContactResponseParser.class);

            responseHandler.setCallback(callback);
            responseHandler.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_add_pop_message));

            JSONArray arr = new JSONArray();
            // AlertJsonConverter serializes the contact, which is sent as the only element of the
            // parameter array.
            arr.put(AlertJsonConverter.toJson(sendMoneyContact));

            responseHandler.dispatchWithParams(arr);
        }
        catch (PopMoneyRuntimeException e)
        {

        }

    }

    /**
     * Binds the manager and every request and parser it later looks up as singletons. That scoping
     * is what lets the getters below see state left by earlier dispatches and subscriptions made
     * through other calls.
     */
    @Override
    public void configure()
    {
        try
        {
            bind(PopMoneyManager.class)
                    .in(Singleton.class);

            bind(PopMoneyContactsRequest.class)
                    .in(Singleton.class);

            bind(ContactResponseParser.class)
                    .in(Singleton.class);

            bind(SendMoneyResponseParser.class)
                    .in(Singleton.class);

            bind(PopPaymentResponseParser.class)
                    .in(Singleton.class);

            bind(PopPaymentRequest.class)
                    .in(Singleton.class);
        }
        catch (PopMoneyRuntimeException e)
        {

        }
    }

    public boolean getIsSubscribed()
    {
        return isSubscribed;
    }

    /**
     * Returns a map of activities.
     *
     * @return LinkedHashMap<String, ActivityItem>
     */
    public LinkedHashMap<String, ActivityItem> getPopActivities()
    {
        LinkedHashMap<String, ActivityItem> activities = null;

        try
        {
            PopPaymentRequest paymentRequest = InjectorHolder.getInstanceOrNull(PopPaymentRequest.class);
            // Returns null when no PopPaymentRequest instance is available; otherwise returns the
            // map that request currently holds.
            activities = paymentRequest != null ? paymentRequest.getPopPaymentActivities() : null;
        }
        catch (PopMoneyRuntimeException e)
        {

        }

        return activities;
    }

    /**
     * Asks the payment request for the history entry with this id, returning null when no request
     * instance is available.
     */
    public ActivityItem getPopActivityById(String id)
    {
        ActivityItem activity = null;
        try
        {
            PopPaymentRequest paymentRequest = InjectorHolder.getInstanceOrNull(PopPaymentRequest.class);
            activity = paymentRequest != null ? paymentRequest.getPopPaymentHistoryById(id) : null;
        }
        catch (PopMoneyRuntimeException e)
        {

        }

        return activity;
    }

    /**
     * Returns the error currently stored by the payment request, or null if there is no request
     * instance. This lets callers check for a failure alongside getPopActivities.
     */
    public ApiException getPopActivityServiceError()
    {
        ApiException error = null;

        try
        {
            PopPaymentRequest paymentRequest = InjectorHolder.getInstanceOrNull(PopPaymentRequest.class);
            error = paymentRequest != null ? paymentRequest.getError() : null;
        }
        catch (PopMoneyRuntimeException e)
        {

        }

        return error;
    }

    /**
     * Linear search of the contacts request's current list for a contact whose id equals
     * contactId. It returns null when the list is null, when there is no match, or when a
     * PopMoneyRuntimeException is thrown.
     */
    public Contact getPopContactForId(String contactId)
    {
        try
        {
            ArrayList<Contact> contacts = InjectorHolder.getInstanceOrNull(PopMoneyContactsRequest.class)
                    .getPopMoneyContacts();
            Contact foundContact = null;

            if (contacts != null)
            {
                for (Contact contact : contacts)
                {
                    if (contact.getContactId().equals(contactId))
                    {
                        foundContact = contact;
                        // Stops at the first match, so if two contacts share an id, the one
                        // earlier in list order is returned.
                        break;
                    }
                }
            }

            return foundContact;
        }
        catch (PopMoneyRuntimeException e)
        {
            return null;
        }
    }

    /**
     * Returns the contacts request's current list as that request gives it; a null list is passed
     * through.
     */
    public ArrayList<Contact> getPopmoneyContacts()
    {
        ArrayList<Contact> contacts = null;
        try
        {
            contacts = InjectorHolder.getInstanceOrNull(PopMoneyContactsRequest.class).getPopMoneyContacts();
        }
        catch (PopMoneyRuntimeException e)
        {
        }
        return contacts;
    }

    /**
     * Returns the validated pop payment.
     *
     * @return PopPayment
     */
    public PaymentSummary getValidatedPopPayment()
    {
        PaymentSummary popPayment = null;

        try
        {
            // Reads from PopPaymentResponseParser, which is the parser validatePopPayment
            // dispatches through. It does not read from the SendMoneyResponseParser that
            // processPopPayment uses.
            popPayment = InjectorHolder.getInstanceOrNull(PopPaymentResponseParser.class).getCurrentPopPayment();
        }
        catch (PopMoneyRuntimeException e)
        {

        }

        return popPayment;
    }

    /**
     * Processes a pop payment.
     *
     * @param message The payment.
     * @param handler The response handler.
     */
    public void processPopPayment(PaymentSummary message, PopPaymentHandler handler)
    {
        try
        {
            // Processing goes through SendMoneyResponseParser, which is a different singleton from
            // the one used for validation. The callback and loading message are set on it before
            // the one-element array is sent.
            SendMoneyResponseParser responseHandler = InjectorHolder.getInstanceOrNull(SendMoneyResponseParser.class);

            responseHandler.setCallback(handler);
            responseHandler.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_process_pop_message));

            JSONArray arr = new JSONArray();
            arr.put(AlertJsonConverter.toJson(message));

            responseHandler.dispatchWithParams(arr);
        }
        catch (PopMoneyRuntimeException e)
        {

        }


    }

    /**
     * Only writes the flag; no subscription or request is started or stopped here.
     */
    public void setIsSubscribed(boolean isSubscribed)
    {
        try
        {
            this.isSubscribed = isSubscribed;
        }
        catch (PopMoneyRuntimeException e)
        {

        }
    }

    public void subscribeToPopActivity(PopActivityListener popPaymentsListListener)
    {
        // When no request instance is available, the method does nothing and the listener is not
        // registered.
        PopPaymentRequest paymentRequest = InjectorHolder.getInstanceOrNull(PopPaymentRequest.class);

        if (paymentRequest != null)
        {
            // The loading message is set before subscribe, so it is already in place for any load
            // the subscription starts.
            paymentRequest.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_pop_history_message));
            paymentRequest.subscribe(popPaymentsListListener);
        }
    }

    public void subscribeToPopContacts(boolean firstTime, PopContactsListener contactsListener)
    {
        try
        {
            // Sets the contacts loading message first, then registers the listener on the shared
            // contacts request.
            PopMoneyContactsRequest contactsRequest = InjectorHolder.getInstanceOrNull(PopMoneyContactsRequest.class);

            contactsRequest.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_lblPopmoneyLoadingContacts));
            contactsRequest.subscribe(contactsListener);
        }
        catch (PopMoneyRuntimeException e)
        {

        }

    }

    /**
     * Unsubscribes from the pop payment activity list request.
     *
     * @param popPaymentsListListener The listener.
     * @param closeApplication        Flag passed on to the request.
     */
    public void unsubscribeToPopActivity(PopActivityListener popPaymentsListListener, boolean closeApplication)
    {
        PopPaymentRequest paymentRequest = InjectorHolder.getInstanceOrNull(PopPaymentRequest.class);

        if (paymentRequest != null)
        {
            // Clears the shared request's loading message before detaching this listener, so the
            // request holds no message afterwards.
            paymentRequest.setLoadingMessage(null);
            paymentRequest.unsubscribeToPopActivity(popPaymentsListListener, closeApplication);
        }
    }

    /**
     * Unsubscribes from the pop contacts list request.
     *
     * @param contactsListener Listener for contact events.
     * @param closeApplication Flag passed on to the request.
     */
    public void unsubscribeToPopContacts(PopContactsListener contactsListener, boolean closeApplication)
    {
        try
        {
            PopMoneyContactsRequest contactsRequest = InjectorHolder.getInstanceOrNull(PopMoneyContactsRequest.class);

            contactsRequest.setLoadingMessage(null);
            // Detaches through removeSubscriber and passes closeApplication through unchanged.
            contactsRequest.removeSubscriber(contactsListener, closeApplication);
        }
        catch (PopMoneyRuntimeException e)
        {
        }

    }

    /**
     * Requests validation of a pop payment.
     *
     * @param message The payment.
     * @param handler The response handler.
     */
    public void validatePopPayment(PaymentSummary message, PopPaymentValidationHandler handler)
    {
        try
        {
            // Uses PopPaymentResponseParser, whose current payment getValidatedPopPayment later
            // reads back.
            PopPaymentResponseParser responseHandler = InjectorHolder.getInstanceOrNull(PopPaymentResponseParser.class);

            responseHandler.setCallback(handler);
            responseHandler.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.payments_loading_validate_pop_message));

            JSONArray arr = new JSONArray();
            arr.put(AlertJsonConverter.toJson(message));

            responseHandler.dispatchWithParams(arr);
        }
        catch (PopMoneyRuntimeException e)
        {

        }

    }
}
