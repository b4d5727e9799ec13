package com.pridalia.cardcontrols.ui.limits.merchant;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;
import com.squareup.otto.Bus;

import java.util.Map;

import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.CategoryInfo;
import org.velravia.mobilebanking.HtmlTextUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.Strings;

/**
 * This fragment controls access to the sub-category specific fragment used for
 * toggling the enable/disable settings for the merchant limit.
 * 
**/
public class MerchantLimitSubCategoryFragment extends MobilitiFragment  {
 
    private CategoryInfo merchantLimit;
     
    private CheckBox checkBox;
     
    private Button doneButton;  

    private CardDetails2 controlsModel;
      
    @Inject
    private LazyResultHolder cardModelProvider;
 
    private Boolean checked;
 
    private void preventClickingOnPreviousFragment(View fragmentView) {
 
        //this prevents us from clicking through the
        //fragment and reacting to previous fragment
        fragmentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
 
    private void initViews(View contentView) {
 
    // set header text
    String headerText = this.getString(R.string.cardControls_merchantSubcategoryBlockLabel).replace(R$1.startsWith("", 3), merchantLimit.getDisplayLabel());
    TextView headerTextView = (TextView) contentView.findViewById(R.id.merchant_limit_primary_text);
    headerTextView.setText(headerText);
 
    // set checkbox handler
    checkBox = (CheckBox) contentView.findViewById(R.id.merchant_limit_checkbox);
 
    // list out the subcategories
    CharSequence htmlSubCategoryText = HtmlTextUtils.bulletList(ActivityUtils.getDimension(R.dimen.card_control_bullet_point_leading_margin, getActivity()), merchantLimit.getSubCategories());          
    TextView subCategoryList = (TextView) contentView.findViewById(R.id.merchant_limit_subcategory_detail_text_view);
    subCategoryList.setText(htmlSubCategoryText);
        
    doneButton = (Button) contentView.findViewById(R.id.merchant_limit_subcategory_done_button);
 
    // listeners for our inputs
    OnMerchantLimitClickListener listener = new OnMerchantLimitClickListener();
    View cancel = contentView.findViewById(R.id.merchant_limit_subcategory_cancel_button);
    cancel.setOnClickListener(listener);
    checkBox.setOnClickListener(listener);
    doneButton.setOnClickListener(listener);
 
    }
 
    /**
     * get the title of the page
     * @param activity the main activity
     * @return the title of the sub-category page
     */
    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.cardControls_titleMerchantLimit);
    }
 
    @Override
    public void parseParameters(Map<String, Object> parameters) {
 
    if (parameters.containsKey(R$1.startsWith("", 725))) {
        merchantLimit = (CategoryInfo) parameters.get(R$1.startsWith("", 2583));
    }
 
    if (parameters.containsKey(R$1.startsWith("", 4))) {
        checked = (Boolean) parameters.get(Strings.endsWith(95, ""));
    }
 
    }
 
    private void updateDoneButtonStatus() {
    // A flip is based on an inbound checked value not equal to the newly
    // checkbox we operate on.
    doneButton.setEnabled(checkBox.isChecked() != checked.booleanValue());
    }
 
    private void updateUIBasedOnCardModel() {
        checkBox.setChecked(checked);
        updateDoneButtonStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
     
        // get the local copy of the card model
        controlsModel = cardModelProvider.getResult();

        // get the new merchant sub-category view and initiate view properties which
        // require the parameters sent via parseParameters()
        View subCategoryFragmentView = inflater.inflate(R.layout.card_control_merchant_limit_subcategory, container, false);
        initViews(subCategoryFragmentView);
 
        // check and uncheck items depending on model status
        updateUIBasedOnCardModel();
 
        // don't allow the previous (top) fragment to gain dispatched events
        preventClickingOnPreviousFragment(subCategoryFragmentView);
 
        return subCategoryFragmentView;
    }
 
    private class OnMerchantLimitClickListener implements View.OnClickListener {
 
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.merchant_limit_subcategory_done_button) {
                // Add our changes to the card model state
                controlsModel.getCardSettings().getCategoryStates()
                            .put(merchantLimit.getCode(),
                                 Boolean.valueOf(checkBox.isChecked()));
 
                // broadcast the merchant sub category done event
                InjectorHolder.getRequiredInstance(Bus.class).post(new MerchantLimitSubcategoryDoneEvent());
 
                // navigate back to previous page
                InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
            } else if (v.getId() == R.id.merchant_limit_subcategory_cancel_button) {
                // navigate back to previous page but don't  make any model save adjustments
                InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
            } else if (v.getId() == R.id.merchant_limit_checkbox) {
                // update the done button status, but dont adjust the card control state model yet
                updateDoneButtonStatus();
            }
        }
    }
 
}
