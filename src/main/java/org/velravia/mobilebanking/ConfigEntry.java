/*
 * Mutable holder for search input: search text, start and end dates as plain strings, and a list
 * of criteria. Setters store values as given, with no format checks, and getters return them
 * unchanged; all four fields are null until set.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public class ConfigEntry {

    public static final String EMPTY_VALUE = "";
    public static final String AND_OPERATOR = "and";

    private String searchText;
    private String startDate;
    private String endDate;
    private ArrayList<String> criteria;

    public void setSearchText(String searchText){
        this.searchText = searchText;
    }

    public String getStartDate(){
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSearchText(){
        return searchText;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getCriteria.
     */
    public void setCriteria(ArrayList<String> criteria){
        this.criteria = criteria;
    }

    public ArrayList<String> getCriteria(){
        return criteria;
    }
}
