package org.velravia.mobilebanking;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The pages that the "What's New" screen pages through, in the two forms it takes them in.
 */
public class WhatsNewPages {

    /**
     * @return the app's version code, which marks the "What's New" of this version as seen
     */
    @SuppressWarnings("deprecation")
    public static int getCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A page given as a Parcelable: a title, a text and an image resource (0 for none).
     */
    public static class ParcelablePage implements Parcelable {
        public String title;
        public String description;
        public int imageResId;

        public ParcelablePage(String title, String description, int imageResId) {
            this.title = title;
            this.description = description;
            this.imageResId = imageResId;
        }

        private ParcelablePage(Parcel in) {
            title = in.readString();
            description = in.readString();
            imageResId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(title);
            out.writeString(description);
            out.writeInt(imageResId);
        }

        public static final Parcelable.Creator<ParcelablePage> CREATOR = new Parcelable.Creator<ParcelablePage>() {
            @Override
            public ParcelablePage createFromParcel(Parcel in) {
                return new ParcelablePage(in);
            }

            @Override
            public ParcelablePage[] newArray(int size) {
                return new ParcelablePage[size];
            }
        };
    }

    /**
     * A page given as a Serializable: a title, a text and an image resource (0 for none).
     */
    public static class SerializablePage implements Serializable {
        private static final long serialVersionUID = 1L;

        public String title;
        public String description;
        public int imageResId;

        public SerializablePage(String title, String description, int imageResId) {
            this.title = title;
            this.description = description;
            this.imageResId = imageResId;
        }
    }
}
