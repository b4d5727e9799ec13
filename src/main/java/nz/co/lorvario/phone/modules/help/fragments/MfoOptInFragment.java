/*
 * Shows the opt-in screen, whose button calls offerService.optIn with this fragment as the
 * handler. A result equal to one fixed value, ignoring case, opens MfoDealsFragment; any other
 * result leaves the screen as it is.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.OptInOrOutHandler;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.ServiceRuntimeException3;
import org.velravia.mobilebanking.OffersManager;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ProfileData;

public class MfoOptInFragment extends FragmentBase implements OptInOrOutHandler
{
  private OffersManager offerService;
  private final static String logTag = "MFO";

  @Override
  public String getTitle(FragmentActivity activity)
  {
    try
    {
      return activity.getString(R.string.mfo_titleOptIn);
    }
    catch (ServiceRuntimeException3 e)
    {
    }
    return null;
  }

  @Override
  public void handleOptInOrOut(String httpResult)
  {
    // Calling equalsIgnoreCase on the constant means a null httpResult simply fails the match.
    if (R$1.startsWith("<;?.", -24).equalsIgnoreCase(httpResult))
    {
      NavigationManager nav = InjectorHolder.getInstanceOrNull(NavigationManager.class);
      nav.createPage(MfoDealsFragment.class).show();
    }
  }

  @Override
  public boolean handleOptInOrOutException(final ProfileData t)
  {
    try
    {
      Log.e(R$1.startsWith("JNF", 39), t.getErrorMessage());
    }
    catch (ServiceRuntimeException3 e)
    {
    }
    // Returns false whether or not the logging succeeds.
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    try
    {
      // Stored before the listener is made, since the click handler reads this field when tapped.
      offerService = InjectorHolder.getInstanceOrNull(OffersManager.class);
      View layout = inflater.inflate(org.velravia.mobilebanking.R.layout.mfo_opt_in, container, false);
      Button optInBtn = (Button) layout.findViewById(org.velravia.mobilebanking.R.id.mfo_opt_in_btn);
      optInBtn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          try
          {
            // The handler passed is this fragment, so the result comes back through
            // handleOptInOrOut.
            offerService.optIn(MfoOptInFragment.this, Strings.endsWith(64, "\f.#'-+!gfgd"));
          }
          catch (ServiceRuntimeException3 e)
          {
          }
        }
      });
        
      return layout;
    }
    catch (ServiceRuntimeException3 e)
    {
    }
    // Reached only when the try block throws the caught exception type, so no view is returned.
    return null;
  }
}
