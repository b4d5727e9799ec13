package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface Account {
    public String getName();
    public void setName(String nm);

    public String getId();
    public void setId(String id);

    public boolean isRoot();
    public boolean isLeaf();

    public Account findChild(String name);
    public ArrayList<Account> getChildren();
    public boolean removeChild(Account child);
    public void setChildren(ArrayList<Account> children);

    public void setPath(String path);
    public String getPath();
}
