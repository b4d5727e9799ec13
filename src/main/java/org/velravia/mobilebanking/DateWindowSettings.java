package org.velravia.mobilebanking;

import java.util.Date;

public interface DateWindowSettings {
    boolean matchesDate(Date expDate, int toCheck);

    int getCount(int localCheckCards);

    void setChecked(boolean isChecked);

    boolean isEnabled();

    int computeOffset(int amount, long time);
}
