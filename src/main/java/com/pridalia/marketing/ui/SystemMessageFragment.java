/*
 * Shows a system-message banner that stays hidden until a height arrives as a bus event, then
 * grows to fit it. onViewCreated reads the page id, builds a non-dismissible, non-refreshing
 * AdvertisementFragment in system-message mode, places it in the activity's container and wires
 * the collapse and expand buttons. onSystemMessage reveals the view and animates its height open.
 * The buttons call into the child fragment and run paired height and alpha animations, so one
 * button shrinks or fades as the other appears.
 */
package com.pridalia.marketing.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.versionedparcelable.R$1;

import com.pridalia.coremodule.ui.MobilitiFragment;
import com.pridalia.marketing.R;
import com.squareup.otto.Subscribe;

import org.velravia.mobilebanking.IntValueHolder;
import org.velravia.mobilebanking.MobileBankingError20;
import org.velravia.mobilebanking.Strings;

public class SystemMessageFragment extends MobilitiFragment {

    private static final String PAGE_ID_KEY = "KEY_PAGE_ID";
    public String pageId;
    /**
     * Added to the web content height before scaling by density, so it counts in
     * density-independent units.
     */
    private static final int DEFAULT_HEIGHT_OFFSET = 51;
    public AdvertisementFragment advertisementFragment;

    /**
     * Stores pageId in the arguments under the key from R$1.startsWith; returns null instead of a
     * fragment if MobileBankingError20 is thrown.
     */
    public static SystemMessageFragment newInstance(String pageId) {
        SystemMessageFragment fragment;
        try {
            final Bundle bundle = new Bundle();
            bundle.putString(R$1.startsWith("_POHHX]^CTZ", 20), pageId);
            fragment = new SystemMessageFragment();
            fragment.setArguments(bundle);
        } catch (MobileBankingError20 ignored) {
            fragment = null;
        }
        return fragment;
    }

    /**
     * Handles the int event posted on the bus by showing the hidden view and animating it to fit
     * the reported height.
     */
    @Subscribe
    public void onSystemMessage(IntValueHolder intHolder) {
        try {
            getView().setVisibility(View.VISIBLE);
            animateToHeight(intHolder.getValue());
        } catch (MobileBankingError20 ignored) {
            //Nothing doing
        }
    }

    /**
     * Inflates with no parent, so the view is not attached here; returns null if
     * MobileBankingError20 is thrown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            view = inflater.inflate(R.layout.system_message_container, null);
        } catch (MobileBankingError20 ignored) {
            //Nothing doing
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // On a restore the view is only hidden; no child fragment is added and neither button gets
        // a listener.
        if (savedInstanceState != null) {
            super.onViewCreated(view, savedInstanceState);
            getView().setVisibility(View.GONE);
        } else {
            // With arguments, the page id comes from the bundle or falls back to the fixed string;
            // with none, pageId keeps its current value.
            if (this.getArguments() != null) {
                if (this.getArguments().containsKey(R$1.startsWith("EJINBRSPI^\\", 14))) {
                    pageId = this.getArguments().getString(R$1.startsWith("HA\\YWINOTEI", 387));
                } else {
                    pageId = Strings.endsWith(3, "okboixhmn");
                }
            }
            // Stays hidden until onSystemMessage supplies a height.
            getView().setVisibility(View.GONE);
            //get the advertisement fragment
            advertisementFragment = new AdvertisementFragment.Builder()
                    .heightRes(R.dimen.marketing_banner_default_height)
                    .dismissible(false)
                    .pageId(pageId)
                    .refreshEnabled(false)
                    .systemMessage(true)
                    .backgroundColorRes(R.color.system_message_bg)
                    .build();
            //add as a view

            final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

            // The container is looked up through the activity and filled only if found;
            // commitAllowingStateLoss lets the commit run even after state is saved.
            if (getActivity().findViewById(R.id.system_message_fragment_container) != null) {
                fragmentTransaction.replace(
                        R.id.system_message_fragment_container,
                        advertisementFragment).commitAllowingStateLoss();
            }
            final View collapseButton = getView().findViewById(R.id.btn_collapse);
            final View expandButton = getView().findViewById(R.id.btn_expand);
            collapseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Dropping the fixed animated height lets the view shrink back to its
                        // content when the advertisement collapses.
                        getView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        getView().requestLayout();
                        advertisementFragment.collapse();
                        collapseFromButton(SystemMessageFragment.this, collapseButton, expandButton);
                    } catch (MobileBankingError20 ignored) {
                        //Nothing doing
                    }
                }
            });
            expandButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        advertisementFragment.expand();
                        // INVISIBLE keeps the expand button's space in the layout while the
                        // collapse button grows back.
                        expandButton.setVisibility(View.INVISIBLE);
                        expandFromButton(SystemMessageFragment.this, collapseButton);
                    } catch (MobileBankingError20 ignored) {
                        //Nothing doing
                    }
                }
            });
        }
    }

    private final void animateToHeight(final int heightFromWebH) {
        // Target pixels are (heightFromWebH + 51) times density plus the button height, which
        // getDimension already gives in pixels: 100 with density 2.0 and a 48 px button gives 151
        // * 2 + 48 = 350 px.
        final float baseHeight = heightFromWebH + DEFAULT_HEIGHT_OFFSET;
        try {
            final float targetHeight = baseHeight * getResources().getDisplayMetrics().density + getResources().getDimension(R.dimen.system_message_collapse_button_height);
            // Forced to 1 px first, so the animation grows from almost nothing rather than from
            // the current height.
            getView().getLayoutParams().height = 1;

            final Animation a1 = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    if (getView() != null) {
                        // Height is targetHeight times interpolatedTime, so 0.5 of a 350 px target
                        // gives 175 px; the null check skips frames once the fragment's view is
                        // gone.
                        getView().getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                        getView().requestLayout();
                    }
                }
            };
            a1.setDuration(500);
            getView().startAnimation(a1);
        } catch (MobileBankingError20 ignored) {
            //Nothing doing
        }

    }

    /**
     * Shrinks the collapse button from its measured height to 0 over 500 ms, fades the expand
     * button in over 250 ms and fades the collapse image out.
     */
    private final void animateCollapse(final View collapseButton, final View expandButton) {
        try {
            final int startHeight = collapseButton.getHeight();
            final Animation a1 = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    try {
                        // A 48 px start gives 36 px at interpolatedTime 0.25 and 0 at the end.
                        collapseButton.getLayoutParams().height = (int) (startHeight - startHeight * interpolatedTime);
                        collapseButton.requestLayout();
                    } catch (MobileBankingError20 ignored) {
                        //Nothing doing
                    }
                }
            };
            a1.setDuration(500);
            collapseButton.startAnimation(a1);

            final Animation aExpand = new AlphaAnimation(0.0f, 1.0f);
            aExpand.setDuration(250);
            expandButton.setVisibility(View.VISIBLE);
            expandButton.startAnimation(aExpand);

            final Animation aFadeOutCollapse = new AlphaAnimation(1.0f, 0.0f);
            aFadeOutCollapse.setDuration(500);
            getView().findViewById(R.id.image_collapse).startAnimation(aFadeOutCollapse);
        } catch (MobileBankingError20 ignored) {
            //Nothing doing
        }
    }

    /**
     * Grows the given view from 1 px to the collapse button height over 500 ms, fades the collapse
     * image in and the expand button out.
     */
    private final void animateExpand(final View expandButton) {
        try {
            final float finalHeight = getResources().getDimension(R.dimen.system_message_collapse_button_height);
            expandButton.getLayoutParams().height = 1;

            final Animation a1 = new Animation() {
                @Override
                public void applyTransformation(float interpolatedTime, Transformation t) {
                    if (expandButton != null) {
                        expandButton.getLayoutParams().height = (int) (finalHeight * interpolatedTime);
                        expandButton.requestLayout();
                    }
                }
            };
            a1.setDuration(500);
            expandButton.startAnimation(a1);

            final Animation aCollapse = new AlphaAnimation(0.0f, 1.0f);
            aCollapse.setDuration(500);
            getView().findViewById(R.id.image_collapse).startAnimation(aCollapse);

            final Animation aFadeOutExpand = new AlphaAnimation(1.0f, 0.0f);
            aFadeOutExpand.setDuration(250);
            getView().findViewById(R.id.btn_expand).startAnimation(aFadeOutExpand);
        } catch (MobileBankingError20 ignored) {
            //Nothing doing
        }

    }

    /**
     * Delegates to animateCollapse on the given fragment, ignoring MobileBankingError20.
     */
    public static void collapseFromButton(SystemMessageFragment systemMessageFragment, View collapseButton, View expandButton) {
        try {
            systemMessageFragment.animateCollapse(collapseButton, expandButton);
        } catch (MobileBankingError20 ignored) {
            //Nothing doing
        }
    }

    /**
     * Delegates to animateExpand, passing collapseButton as the view to grow.
     */
    public static void expandFromButton(SystemMessageFragment systemMessageFragment, View collapseButton) {
        try {
            systemMessageFragment.animateExpand(collapseButton);
        } catch (MobileBankingError20 ignored) {
            //Nothing doing
        }
    }
}
