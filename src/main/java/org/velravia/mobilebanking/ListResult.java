package org.velravia.mobilebanking;

import java.util.ArrayList;

/**
 * Pairs a list of alert items with a flag telling whether more items exist. Both are fixed at
 * construction, and getList returns the stored list object itself.
 */
public class ListResult {

    private ArrayList<AlertItem> list;
    private boolean moreList;

    public ListResult( ArrayList<AlertItem> list, boolean moreList ) {
       this.list = list;
        this.moreList = moreList;
   }

    public ArrayList<AlertItem> getList() {
        return list;
    }

    public boolean hasMoreList() {
        return moreList;
    }

}
