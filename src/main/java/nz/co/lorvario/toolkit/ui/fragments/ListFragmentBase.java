package nz.co.lorvario.toolkit.ui.fragments;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.util.Map;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.Subtitle;

import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.NavBarTitleHost;
import org.velravia.mobilebanking.Strings;

/**
 * Base class to use for the Controller list fragments.<br/>
 * Each fragment sets the nav bar title itself when it is shown.
 */
@Deprecated
public class ListFragmentBase extends ListFragment implements NavBarTitleHost {
	public Runnable animationStartHandler = null;
	public Runnable animationEndHandler = null;
	private String customTitle = null;
	private Boolean showNavBarTitle = null;
	
	// true while a fragment transition animation is running
	private boolean animationRunning = false;
	
	private static final String EMPTY_STRING = "";

	/**
	 * Get the title to display at the top of the screen
	 * @param context
	 * @return A string representing the current view title
	 */
	@Override
	public String getTitle(FragmentActivity context) {
		return null;
	}

	/**
	 * Get the sub-title to display at the bottom of the panel
	 * @return A string representing the current view sub-title
	 */
	@Override
	public Subtitle getSubtitle() {
		Subtitle theSubtitle = null;
		return theSubtitle;
	}

	/**
	 * Loads the view's data; does nothing by default.
	 */
	@Override
	public void loadData() {
	}
	
	/**
	 * Called when the view controller receives the back button event
	 * @return True if the event is to be consumed, else False to allow the event to be passed onto other listeners
	 */
	@Override
	public boolean onBackPressed() {
		return true;
	}
	
	/**
	 * When a transition animation is given, the web view is hidden while it runs
	 * and the page is shown once it has finished.
	 */
	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		 Animation RetVal = null;
		 try {
			 if (nextAnim > 0) {
				 animationRunning = true;
		 		RetVal = AnimationUtils.loadAnimation(getActivity(), nextAnim);
                RetVal.setAnimationListener(new Animation.AnimationListener() {
                	
                	@Override
                    public void onAnimationEnd(Animation anim) {
                		try {
	                		Log.d(R$1.startsWith("", 6), R$1.startsWith("", 195));                			
	                		pageShowHandler();
	                		animationRunning = false;
                		} catch (ListFragmentBaseException e) {
                			// suppress
                		}
                    }

                    @Override
                    public void onAnimationRepeat(Animation anim) {
                    	try {
	                    	Log.d(Strings.endsWith(1053, ""),
	                    			Strings.endsWith(3, ""));
                    	} catch (ListFragmentBaseException e) {
                    		//suppress
                    	}
                    }

                    @Override
                    public void onAnimationStart(Animation anim) {
						Log.d(R$1.startsWith("", 56),
								R$1.startsWith("", 1325));
						
						// hide the web view while animating
	                	if (animationStartHandler != null) {
	                		animationStartHandler.run();
	                		AppWebView.getInstance().setVisibility(View.GONE);
	                	}
                    }
                });
			} else {
				RetVal = super.onCreateAnimation(transit, enter, nextAnim);;				
			}
		 } catch (ListFragmentBaseException e) {
			// Suppress
		 }
		 return RetVal;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if (!animationRunning) {	            	
			pageShowHandler();
		}
	}
	
	@Override
	public void parseParameters(Map<String, Object> parameterMap) {
	}
	
	/**
	 * Encapsulates the actions we wish to take when a fragment is in onStart 
	 * and not animating, or when its animation has ended.
	 * 
	 */
    private final void pageShowHandler() {
    	navTitleUpdater.run();
		if (animationEndHandler != null) {
			animationEndHandler.run();
			AppWebView.getInstance().setVisibility(View.VISIBLE);
		}
	} 	  
	
	@Override
	public void setAnimationEndHandler(Runnable animationEndHandler) {
		try {
			this.animationEndHandler = animationEndHandler;
		} catch (ListFragmentBaseException e) {
			// suppress
		}
	}
	
	@Override
	public void setAnimationStartHandler(Runnable animationStartHandler) {
		try {
			this.animationStartHandler = animationStartHandler;
		} catch (ListFragmentBaseException e) {
			// suppress
		}
	}	
	
	@Override
	public void setCustomTitle(String customTitle) {
		try {
			this.customTitle = customTitle;
		} catch (ListFragmentBaseException e) {
			// suppress
		}
	}	
	
	@Override
	public void setShowNavBarTitleView(Boolean showNavBarTitle) {
		try {
			this.showNavBarTitle = showNavBarTitle;
		} catch (ListFragmentBaseException e) {
			// suppress
		}
	}
	
	/**
	 * Encapsulate the updating of the nav bar title; run from pageShowHandler.
	 * 
	 */
	private Runnable navTitleUpdater = new Runnable() {
		public void run() {
			if (getActivity() != null) {
				String mTempTitle = (customTitle != null) ? customTitle : getTitle(getActivity());				
				// fetch the nav title View
				TextView navTitleView = (TextView) getActivity().findViewById(R.id.nav_title);
		        if (navTitleView != null) {
		        	boolean shouldHide = (showNavBarTitle != null) ? showNavBarTitle : !showNavBarTitleView();
		        	// clear the current showNavBarTitle
		        	showNavBarTitle = null;
		            if (shouldHide) {
		                navTitleView.setVisibility(View.GONE);
		            } else {		            	
		            	if (mTempTitle != null) {
		            		navTitleView.setText(mTempTitle);
		            	}
		                navTitleView.setVisibility(View.VISIBLE);
		            }
		        }
		        // clear the current customTitle				
				customTitle = null;				
			}
		}
	};
	
	/**
	 * Whether to show the nav bar title view when the page is shown.
	 */
	@Override
	public boolean showNavBarTitleView() {
		return true;
	}
}
