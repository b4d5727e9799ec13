package org.velravia.mobilebanking;

import java.util.ArrayList;

/**
 * A preset transaction search of the configuration: a date range, a text and the criteria.
 */
public class TransactionSearchFilter {
    private String startDate;
    private String endDate;
    private String searchText;
    private ArrayList<String> criteria;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setCriteria(ArrayList<String> criteria) {
        this.criteria = criteria;
    }
}
