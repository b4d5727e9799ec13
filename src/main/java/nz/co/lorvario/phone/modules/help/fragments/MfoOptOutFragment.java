/*
 * Shows the opt-out confirmation screen with the total cashback earned, a cancel button that goes
 * back, and a confirm button that calls offerService.optOut with this fragment as handler. A
 * result equal to one fixed value, ignoring case, brings up a one-button dialog; its button
 * switches the loaded TabHostFragment to tab 0 and then to tab 4. Any other result does nothing,
 * and errors are logged with handleOptInOrOutException returning false.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import nz.co.lorvario.phone.ui.TabHostFragment;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.FormatType;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.OptInOrOutHandler;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.OffersManager;
import org.velravia.mobilebanking.SettingsProvider;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.OptOutRuntimeException;
import org.velravia.mobilebanking.DateFormatter;
import org.velravia.mobilebanking.ProfileData;

public class MfoOptOutFragment extends FragmentBase implements OptInOrOutHandler
{

  /**
   * Set in onCreateView and read by the cashback display and the confirm handler.
   */
  private OffersManager offerService;
  private final static String logTag = "MFO";

  @Override
  public String getTitle(FragmentActivity activity)
  {
    try
    {
      return activity.getString(R.string.mfo_titleOptOut);
    }
    catch (OptOutRuntimeException e)
    {
    }
    return null;
  }

  @Override
  public void handleOptInOrOut(String httpResult)
  {
    // The constant is the receiver, so a null result does not match and no dialog is shown.
    if (R$1.startsWith("`fdzo", 6).equalsIgnoreCase(httpResult))
    {
      InjectorHolder.getInstanceOrNull(MCDialogueManager.class).createDialogWithOneBtn(getActivity(), Strings.endsWith(11, "D|ykk0^gg"), getString(R.string.mfo_lblSuccessOptOut), new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int which){
        try
        {
          NavigationManager nav = InjectorHolder.getInstanceOrNull(NavigationManager.class);
          // The loaded fragment must be a TabHostFragment, or the cast fails.
          TabHostFragment tabHost = (TabHostFragment) nav.getLoadedFragment();
          // Tab 0 is set before tab 4, so tab 4 is always reached by a change away from tab 0,
          // even when it was already current.
          tabHost.setCurrentTab(0);
          tabHost.setCurrentTab(4);
        }
        catch (OptOutRuntimeException e)
        {
          //Nothing to do
        }
                }
      });
    }
  }

  @Override
  public boolean handleOptInOrOutException(final ProfileData t)
  {
    try
    {
      Log.e(Strings.endsWith(34, "OEK"), t.getErrorMessage());
    }
    catch (OptOutRuntimeException e)
    {
    }
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState)
  {
    try
    {
      offerService = InjectorHolder.getInstanceOrNull(OffersManager.class);
      View layout = inflater.inflate(org.velravia.mobilebanking.R.layout.mfo_opt_out, container, false);

      // displayScale is the same static field that is read through the instance below; a value of
      // 0 or less hides the cashback container, and a positive one is shown formatted as currency.
      if (OffersManager.displayScale <= 0.0f)
      {
        LinearLayout cashBackLayout = (LinearLayout) layout.findViewById(org.velravia.mobilebanking.R.id.mfo_deals_cashback_container);
        cashBackLayout.setVisibility(View.GONE);
      }
      else{
        TextView cashBackValue = (TextView) layout.findViewById(org.velravia.mobilebanking.R.id.mfo_total_earned);
        // DateFormatter also does the currency formatting, driven by FormatType.CURRENCY with the
        // resources and settings.
        DateFormatter dateFormatter = new DateFormatter(this.getResources(), InjectorHolder.getInstanceOrNull(SettingsProvider.class));
        cashBackValue.setText(dateFormatter.format(FormatType.CURRENCY, offerService.displayScale));
      }
      Button cancelBtn = (Button) layout.findViewById(org.velravia.mobilebanking.R.id.mfo_opt_out_cancel);
      Button optOutBtn = (Button) layout.findViewById(org.velravia.mobilebanking.R.id.mfo_opt_out_confirm);

      cancelBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          try
          {
            NavigationManager nav = InjectorHolder.getInstanceOrNull(NavigationManager.class);
            // Cancel only goes back; the service is not called.
            nav.handleBackPress();
          }
          catch (OptOutRuntimeException e)
          {
            //Nothing to do
          }
        }
      });
      optOutBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          try
          {
            offerService.optOut(MfoOptOutFragment.this, Strings.endsWith(5, "Jvsagm+cxz/>?<"));
          }
          catch (OptOutRuntimeException e)
          {
          }

        }
      });

      return layout;
    }
    catch (OptOutRuntimeException e)
    {
    }
    // Reached only when the try block throws the caught exception type, leaving no view.
    return null;
  }
}
