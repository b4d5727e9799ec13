package org.velravia.mobilebanking;

public interface SessionStateListener extends Account {
	abstract public boolean isEnabled();
	abstract public void setEnabled(boolean flag);
}
