package org.velravia.mobilebanking;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The transaction search set-up of this start: the filters for each search type and
 * the largest number of results a search asks for.
 */
@Singleton
public class ServiceRegistrationKey {
    private HashMap<String, ArrayList<TransactionSearchFilter>> filterMap = new HashMap<>();
    private int resultLimit;

    public void setFilterMap(HashMap<String, ArrayList<TransactionSearchFilter>> filterMap) {
        this.filterMap = filterMap;
    }

    public void registerKey(int limit) {
        this.resultLimit = limit;
    }
}
