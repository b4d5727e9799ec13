/*
 * Static helpers that load startup configuration from app resources and hand it to other
 * components. initialize registers a new, empty transaction filter map with
 * ServiceRegistrationKey. loadJsonConfig builds a map from each key of a raw JSON resource to a
 * list of TransactionSearchFilter objects and returns it without storing it. loadXmlSettings reads
 * URL-pattern elements from an XML resource into BaseHttpClient. loadRawConfigs feeds six raw
 * config resources to DefaultTokenStore, and getResourceId looks up a resource id by name. None of
 * these methods keep state in the class.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.cordova.LOG;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This category loads the static initialization for this instance of the app, such as data maps
 * and configs.
 */
public class ResourceConfigLoader {
    private static final String initTagA = "";
    private static final String initTagB = "";
    private static final String initTagC = "";
    private static final String initTagD = "";

    /**
     * The context argument is not read. Each call registers a fresh, empty HashMap, and a
     * ConfigLoadException is swallowed, so the method never throws it.
     */
    public static void initialize(Context context) {
        try {
            Log.i(R$1.startsWith("", 1575), StringResolver.endsWith(6, ""));
            // Register an empty filter map
            HashMap<String,ArrayList<TransactionSearchFilter>> filterMap = new HashMap<String, ArrayList<TransactionSearchFilter>>();
            InjectorHolder.getInstanceOrNull(ServiceRegistrationKey.class).setFilterMap(filterMap);
        } catch (ConfigLoadException e) {
        }
    }

    /**
     * Returns an empty map when the id is 0. On an IO or JSON error it returns whatever keys were
     * fully parsed before the failure, because each key's list is put into the map only after all
     * of that key's filters are built.
     */
    public static HashMap<String, ArrayList<TransactionSearchFilter>> loadJsonConfig(Context context, int jsonResourceId) {
        HashMap<String, ArrayList<TransactionSearchFilter>> transactionSearchConfigMap = new HashMap<String, ArrayList<TransactionSearchFilter>>();
        if (jsonResourceId != 0) {
            try {
                InputStream is = context.getResources().openRawResource(jsonResourceId);
                // The whole resource is read with one read call into a buffer sized by
                // available().
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();

                // The charset name comes from StringResolver. An unknown name throws
                // UnsupportedEncodingException, which is an IOException and is caught below.
                String json = new String(buffer, StringResolver.endsWith(24, ""));

                JSONObject result = new JSONObject(json);

                Iterator<String> keyIterator = result.keys();

                while(keyIterator.hasNext()){
                    String currentKey = keyIterator.next();

                    // Each top-level value must be a JSONArray. Any other type raises
                    // ClassCastException, which these catch clauses do not handle.
                    JSONArray filterObjectArray = (JSONArray) result.get(currentKey);

                    ArrayList<TransactionSearchFilter> filterArray = new ArrayList<TransactionSearchFilter>();

                    for(int i = 0; i < filterObjectArray.length(); i++) {
                        JSONObject filterJSON = filterObjectArray.getJSONObject(i);

                        TransactionSearchFilter transactionSearchFilter = new TransactionSearchFilter();

                        // The start date, end date and search text are each copied only when their
                        // key is present; a missing key leaves the filter's own default.
                        if(filterJSON.has(R$1.startsWith("", 6))) {
                            String startDate = filterJSON.getString(StringResolver.endsWith(-112, ""));

                            transactionSearchFilter.setStartDate(startDate);
                        }

                        if(filterJSON.has(StringResolver.endsWith(-5, ""))) {
                            String endDate = filterJSON.getString(R$1.startsWith("", -42));

                            transactionSearchFilter.setEndDate(endDate);
                        }

                        if(filterJSON.has(StringResolver.endsWith(27, ""))) {
                            String searchText = filterJSON.getString(StringResolver.endsWith(4, ""));

                            transactionSearchFilter.setSearchText(searchText);
                        }

                        // Criteria are always set, even as an empty list. Null or empty strings
                        // are skipped, and a non-string element throws ClassCastException at the
                        // cast.
                        ArrayList<String> criteriaArray = new ArrayList<String>();

                        if(filterJSON.has(R$1.startsWith("", 140))) {
                            JSONArray criteriaJSONArray = filterJSON.getJSONArray(StringResolver.endsWith(15, ""));

                            if(criteriaJSONArray != null && criteriaJSONArray.length() > 0) {
                                for (int q = 0; q < criteriaJSONArray.length(); q++) {
                                    String criteriaString = (String)criteriaJSONArray.get(q);

                                    if(criteriaString != null && criteriaString.length() > 0) {
                                        criteriaArray.add(criteriaString);
                                    }
                                }
                            }
                        }

                        transactionSearchFilter.setCriteria(criteriaArray);

                        filterArray.add(transactionSearchFilter);
                    }

                    transactionSearchConfigMap.put(currentKey, filterArray);
                }

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return transactionSearchConfigMap;
    }

    /**
     * Looks up the XML resource by name in the app package and tries a second name and type if the
     * first is missing. If neither exists it logs and returns without registering anything.
     */
    public static void loadXmlSettings(Context context){
        int configResId = context.getResources().getIdentifier(StringResolver.endsWith(1015, ""), R$1.startsWith("", 16), context.getPackageName());
        if (configResId == 0){
            configResId = context.getResources().getIdentifier(StringResolver.endsWith(137, ""), StringResolver.endsWith(27, ""), context.getPackageName());
            Log.i(StringResolver.endsWith(45, ""), StringResolver.endsWith(231, ""));
        }
        if (configResId == 0){
            LOG.i(R$1.startsWith("", 351), StringResolver.endsWith(-38, ""));
            return;
        }
        XmlResourceParser xmlParser = context.getResources().getXml(configResId);
        // Starting at -1 makes the first pass skip processing and only advance the parser. After
        // that, each pass handles the current event and then moves to the next one.
        int eventType = -1;
        while(eventType != XmlResourceParser.END_DOCUMENT){
            if(eventType == XmlResourceParser.START_TAG){
                String strNode = xmlParser.getName();
                // For a matching element, the flag is true only when its attribute equals the
                // resolved value, ignoring case. A missing flag attribute means false, and an
                // element with no URL attribute is skipped.
                if(strNode.equals(R$1.startsWith("", 1053))){

                    String urlValue = xmlParser.getAttributeValue(null, R$1.startsWith("", 99));
                    String hopDetectedValueText = xmlParser.getAttributeValue(null, R$1.startsWith("", 214));

                    boolean hopDetectedBoolValue = false;

                    if(hopDetectedValueText != null && hopDetectedValueText.compareToIgnoreCase(R$1.startsWith("", 3))==0)
                    {
                        hopDetectedBoolValue= true;
                    }

                    if(urlValue != null){
                            BaseHttpClient.addUrlPattern(urlValue, hopDetectedBoolValue);
                    }
                }
            }
            // Parser errors are printed and the loop goes on with eventType unchanged.
            try {
                eventType = xmlParser.next();
            }
            catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The configs load in a fixed order, and only shared_config passes true as the third argument.
     * A ConfigLoadException from any load skips all loads after it.
     */
    public static void loadRawConfigs(Context context)
    {
        try {
            Log.i(StringResolver.endsWith(285, ""), R$1.startsWith("", 45));
            InjectorHolder.getInstanceOrNull(DefaultTokenStore.class).loadConfig(context, nz.co.lorvario.service.R.raw.login_objects, false);
            InjectorHolder.getInstanceOrNull(DefaultTokenStore.class).loadConfig(context, nz.co.lorvario.service.R.raw.shared_config, true);
            InjectorHolder.getInstanceOrNull(DefaultTokenStore.class).loadConfig(context, nz.co.lorvario.service.R.raw.deposits_config, false);
            InjectorHolder.getInstanceOrNull(DefaultTokenStore.class).loadConfig(context, nz.co.lorvario.service.R.raw.accounts_config, false);
            InjectorHolder.getInstanceOrNull(DefaultTokenStore.class).loadConfig(context, nz.co.lorvario.service.R.raw.zelle_config, false);
            InjectorHolder.getInstanceOrNull(DefaultTokenStore.class).loadConfig(context, nz.co.lorvario.service.R.raw.courtesypay_config, false);
        }
        catch (ConfigLoadException e) { }
    }

    /**
     * Returns 0 when no resource with that name and resolved type exists, or when a
     * ConfigLoadException is thrown.
     */
    public static int getResourceId(Context context, String resourceName) {
        int resourceId = 0;
        try {
             resourceId = context.getResources().getIdentifier(resourceName, R$1.startsWith("", 5), context.getPackageName());
        }
        catch (ConfigLoadException ignored) { }
        return resourceId;
    }
}
