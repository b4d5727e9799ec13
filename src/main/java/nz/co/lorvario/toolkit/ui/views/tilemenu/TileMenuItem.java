package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

public class TileMenuItem implements Parcelable {

    private Integer id;

    // ICON
    private Integer icon;
    private Integer iconId;
    private ColorStateList iconTintColor;

    // LABEL
    private String labelText;
    private Integer labelId;
    private Integer labelTextStyle;
    private Float labelTextSize;
    private ColorStateList labelTextColor;

    // LAYOUT
    private Integer background;
    private Integer paddingLeft;
    private Integer paddingTop;
    private Integer paddingRight;
    private Integer paddingBottom;

    public TileMenuItem() {}

    public void setId(Integer id) {this.id = id;}
    public Integer getId() {return id;}

    // ICON
    public void setIcon(Integer icon) {this.icon = icon;}
    public void setIconId(Integer iconId) {this.iconId = iconId;}
    public void setIconTintColor(ColorStateList iconTintColor) {this.iconTintColor = iconTintColor;}
    public Integer getIcon() {return icon;}
    public Integer getIconId() {return iconId;}
    public ColorStateList getIconTintColor() {return iconTintColor;}

    // LABEL
    public void setLabelText(String labelText) {this.labelText = labelText;}
    public void setLabelId(Integer labelId) {this.labelId = labelId;}
    public void setLabelTextStyle(Integer labelTextStyle) {this.labelTextStyle = labelTextStyle;}
    public void setLabelTextSize(Float labelTextSize) {this.labelTextSize = labelTextSize;}
    public void setLabelTextColor(ColorStateList labelTextColor) {this.labelTextColor = labelTextColor;}
    public String getLabelText() {return labelText;}
    public Integer getLabelId() {return labelId;}
    public Integer getLabelTextStyle() {return labelTextStyle;}
    public Float getLabelTextSize() {return labelTextSize;}
    public ColorStateList getLabelTextColor() {return labelTextColor;}

    // LAYOUT
    /**
     * Sets the background of the menu item.
     * @param background the background of the menu item
     */
    public void setBackground(Integer background) {this.background = background;}
    public Integer getBackground() {return background;}
    public void setPadding(Integer paddingLeft, Integer paddingTop, Integer paddingRight, Integer paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
    public Integer getPaddingLeft() {return paddingLeft;}
    public Integer getPaddingTop() {return paddingTop;}
    public Integer getPaddingRight() {return paddingRight;}
    public Integer getPaddingBottom() {return paddingBottom;}

    private ColorStateList badgeTextColor;
    private Integer badgeTextStyle;
    private Float badgeTextSize;
    private String badgeText;
    private Integer badgeId;
    private Boolean hasBadge;
    private Integer badgeBackground;

    /**
     * Sets whether the menu item has a badge or not
     *
     * @param hasBadge 'true' if the menu item has a badge, otherwise 'false'
     */
    public void setHasBadge(Boolean hasBadge) {
        this.hasBadge = hasBadge;
    }

    /**
     * Set the badge background.
     *
     * @param badgeBackground background of the badge
     */
    public void setBadgeBackground(Integer badgeBackground) {
        this.badgeBackground = badgeBackground;
    }

    /**
     * Set a style to use for text appearance in the badge of the menu item.
     *
     * @param badgeTextStyle style resource identifier defining the appearance of the menu item badge text
     */
    public void setBadgeTextStyle(Integer badgeTextStyle) {
        this.badgeTextStyle = badgeTextStyle;
    }

    /**
     * Set the id of the badge to be displayed.
     *
     * @param badgeId resource identifier of the badge
     */
    public void setBadgeId(Integer badgeId) {
        this.badgeId = badgeId;
    }

    /**
     * Set the text of the badge to be displayed.
     *
     * @param badgeText a String to display
     */
    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    /**
     * Set the text color of the badge to be displayed.
     *
     * @param badgeTextColor the color of the text to be applied to the badge
     */
    public void setBadgeTextColor(ColorStateList badgeTextColor) {
        this.badgeTextColor = badgeTextColor;
    }

    /**
     * Set the text size of the badge to be displayed.
     *
     * @param badgeTextSize a float representing the text size of the badge
     */
    public void setBadgeTextSize(Float badgeTextSize) {
        this.badgeTextSize = badgeTextSize;
    }

    /**
     * Get whether the menu item has a badge or not.
     *
     * @return 'true' if the menu item has a badge, otherwise 'false'
     */
    public Boolean hasBadge() {
        return hasBadge;
    }

    /**
     * Get the background of the badge to be applied
     *
     * @return the badge background
     */
    public Integer getBadgeBackground() {
        return badgeBackground;
    }

    /**
     * Get the style resource identifier to be applied to the badge
     *
     * @return style resource identifier to be applied to the badge
     */
    public Integer getBadgeTextStyle() {
        return badgeTextStyle;
    }

    /**
     * Get the resource identifier of the badge to be displayed
     *
     * @return resource identifier of the badge to be displayed
     */
    public Integer getBadgeId() {
        return badgeId;
    }

    /**
     * Get the a String for the badge text
     *
     * @return a String for the badge text
     */
    public String getBadgeText() {
        return badgeText;
    }

    /**
     * Get the a ColorStateList color for the badge text
     *
     * @return a ColorStateList color for the badge text
     */
    public ColorStateList getBadgeTextColor() {
        return badgeTextColor;
    }

    /**
     * Get the a Float value for the badge text size
     *
     * @return a Float value for the badge text size
     */
    public Float getBadgeTextSize() {
        return badgeTextSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private TileMenuItem(Parcel in) {
        id = (Integer) in.readValue(null);
        background = (Integer) in.readValue(null);
        paddingLeft = (Integer) in.readValue(null);
        paddingTop = (Integer) in.readValue(null);
        paddingRight = (Integer) in.readValue(null);
        paddingBottom = (Integer) in.readValue(null);

        iconId = (Integer) in.readValue(null);
        icon = (Integer) in.readValue(null);
        iconTintColor = in.readParcelable(ColorStateList.class.getClassLoader());

        labelId = (Integer) in.readValue(null);
        labelText = in.readString();
        labelTextSize = (Float) in.readValue(null);
        labelTextStyle = (Integer) in.readValue(null);
        labelTextColor = in.readParcelable(ColorStateList.class.getClassLoader());

        badgeId = (Integer) in.readValue(null);
        badgeText = in.readString();
        badgeTextSize = (Float) in.readValue(null);
        badgeTextStyle = (Integer) in.readValue(null);
        badgeTextColor = in.readParcelable(ColorStateList.class.getClassLoader());
        badgeBackground = (Integer) in.readValue(null);

        boolean[] b = new boolean[1];
        in.readBooleanArray(b);
        hasBadge = b[0];
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public TileMenuItem createFromParcel(Parcel in) {
            return new TileMenuItem(in);
        }

        public TileMenuItem[] newArray(int size) {
            return new TileMenuItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // id, properties
        dest.writeValue(id);                    // Integer
        dest.writeValue(background);            // Integer
        dest.writeValue(paddingLeft);           // Integer
        dest.writeValue(paddingTop);            // Integer
        dest.writeValue(paddingRight);          // Integer
        dest.writeValue(paddingBottom);         // Integer

        // icon properties
        dest.writeValue(iconId);                // Integer
        dest.writeValue(icon);                  // Integer
        dest.writeParcelable(iconTintColor, i); // ColorStateList

        // label properties
        dest.writeValue(labelId);               // Integer
        dest.writeString(labelText);            // String
        dest.writeValue(labelTextSize);         // Float
        dest.writeValue(labelTextStyle);        // Integer
        dest.writeParcelable(labelTextColor,i); // ColorStateList

        // badge properties
        dest.writeValue(badgeId);               // Integer
        dest.writeString(badgeText);            // String
        dest.writeValue(badgeTextSize);         // Float
        dest.writeValue(badgeTextStyle);        // Integer
        dest.writeParcelable(badgeTextColor,i); // ColorStateList
        dest.writeValue(badgeBackground);       // Integer

        boolean[] converted = new boolean[1];
        converted[0] = hasBadge != null && hasBadge;
        dest.writeBooleanArray(converted);
    }
}
