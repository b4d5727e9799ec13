/*
 * Factory methods store the title, description, image resource and layout in the fragment's
 * arguments, and onCreateView builds the page from those alone. Because of this, a fragment
 * recreated from its arguments shows the same page. A layout or image value of 0 means none was
 * given.
 */
package com.pridalia.whatsnew;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.velravia.mobilebanking.WhatsNewPages;

/**
 * One page of the "What's New" pager: its title, text and image, in the page layout it was
 * given or the default one.
 */
public class DefaultFragment extends Fragment {
    private static final String TITLE_KEY = "title";
    private static final String DESCRIPTION_KEY = "description";
    private static final String IMAGE_KEY = "image";
    private static final String LAYOUT_KEY = "layout";

    /**
     * Private, so pages are made only through the two page-type factories below.
     */
    private static DefaultFragment newInstance(String title, String description, int imageResId, int layout) {
        DefaultFragment fragment = new DefaultFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(DESCRIPTION_KEY, description);
        args.putInt(IMAGE_KEY, imageResId);
        args.putInt(LAYOUT_KEY, layout);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param layout the page layout, 0 for the default one
     */
    public static DefaultFragment fromParcelablePage(WhatsNewPages.ParcelablePage page, int layout) {
        return newInstance(page.title, page.description, page.imageResId, layout);
    }

    public static DefaultFragment fromSerializablePage(WhatsNewPages.SerializablePage page) {
        // A serializable page always uses the default layout.
        return newInstance(page.title, page.description, page.imageResId, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layout = args.getInt(LAYOUT_KEY);
        // Inflates the given layout, else whatsnew_page.
        View view = inflater.inflate(layout != 0 ? layout : R.layout.whatsnew_page, container, false);

        TextView title = (TextView) view.findViewById(R.id.WhatsNewPageTitle);
        // Each view is looked up and may be absent, so a custom layout can leave out the title,
        // the text or the image.
        if (title != null) {
            title.setText(args.getString(TITLE_KEY));
        }
        TextView description = (TextView) view.findViewById(R.id.WhatsNewPageDescription);
        if (description != null) {
            description.setText(args.getString(DESCRIPTION_KEY));
        }
        ImageView image = (ImageView) view.findViewById(R.id.WhatsNewPageImage);
        if (image != null) {
            int imageResId = args.getInt(IMAGE_KEY);
            if (imageResId != 0) {
                image.setImageResource(imageResId);
            } else {
                // With no image resource, the image view is hidden rather than left empty.
                image.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
