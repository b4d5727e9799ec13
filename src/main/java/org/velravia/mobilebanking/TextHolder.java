package org.velravia.mobilebanking;

/**
 * Plain holder for a primary text and an alternate text, each set and read independently with no
 * checks or defaults beyond null.
 */
public class TextHolder {
    private String primaryText;
    private String alternateText;

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String primaryText) {
        try {
            this.primaryText = primaryText;
        } catch (CommandException handledException) {

        }
    }

    public void setAlternateText(String alternateText) {
        try {
            this.alternateText = alternateText;
        } catch (CommandException handledException) {

        }
    }

    public String getAlternateText() {
        return alternateText;
    }
}
