/*
 * Runs the login screen. It validates the username and password fields and passes the values to
 * the injected or supplied LoginHandler, and it wires optional buttons, help links, a fingerprint
 * prompt and an instant-balance wallet popup. A pull-down enrolment panel is moved by the touch
 * listener, by animateSwipe and setSwipePosition, and by SwipePreDrawListener, which all share
 * isDragging, isAnimating and enrolmentShown; setAnimationEndProperties is the one place that
 * clears the first two. Every popup is shown over a shared full-screen dim popup, and each dismiss
 * helper also removes that dim. parseParameters fills the public fields that onCreateView reads,
 * so it has to run before the view is built.
 */
package nz.co.lorvario.phone.modules.login.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.coremodule.ui.RootedDeviceWarning;
import com.google.inject.Inject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import nz.co.lorvario.phone.modules.dcm.DcmBannerFragment;
import nz.co.lorvario.service.ui.AmountTextField;
import nz.co.lorvario.toolkit.ui.EditTextWithValidation;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.DmaRestarter;
import org.velravia.mobilebanking.TransactionMarker;
import org.velravia.mobilebanking.BalanceInfo;
import org.velravia.mobilebanking.SessionRuntimeException;
import org.velravia.mobilebanking.TutorialDismissError;
import org.velravia.mobilebanking.EnrollmentWebManager;
import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.WebViewLoadListener;
import org.velravia.mobilebanking.SessionTimeoutManager;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.DcmOffer;
import org.velravia.mobilebanking.InstantBalanceModule;
import org.velravia.mobilebanking.BiometricsHelper;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.InstantBalancesListener;
import org.velravia.mobilebanking.OfferResponseHandler;
import org.velravia.mobilebanking.FingerprintAuthenticator;
import org.velravia.mobilebanking.Account2;
import org.velravia.mobilebanking.ValidationPatterns;
import org.velravia.mobilebanking.AnimationEndListener;
import org.velravia.mobilebanking.FragmentNavigator;
import org.velravia.mobilebanking.FingerprintLoginDialog;
import org.velravia.mobilebanking.FingerprintService;
import org.velravia.mobilebanking.DcmService;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.FingerprintAuthenticator2;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.EnrolmentType;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.QueueFault;
import org.velravia.mobilebanking.LoginConfiguration;

public class UsernameViewFragment
  extends FragmentBase
  implements TransactionMarker, InstantBalancesListener, WebViewLoadListener, SharedPreferences.OnSharedPreferenceChangeListener, OfferResponseHandler, DmaRestarter
{
  private static final String TAG = UsernameViewFragment.class.getName();
  /**
   * Static, so the fifteen-minute session check in onResume (900000 ms) is shared by every
   * instance of this fragment, not counted per instance.
   */
  private static Date lastSessionCheck;
  private EditTextWithValidation usernameTextBox;
  private EditTextWithValidation passwordTextBox;
  /**
   * Saved username. When it is non-empty and forceNewUser is false, the field is prefilled and
   * locked, username validation is skipped, and loginAction sends a null user id.
   */
  public String username;
  public String serverInfo;
  /**
   * When true, the password row is hidden, isValidPassword always passes, and loginAction calls
   * handleUsernameScreen instead of the full login.
   */
  public boolean usernameOnly;
  public boolean rememberMeAllowed;
  /**
   * Makes the screen ignore the saved username. It also blocks the automatic fingerprint prompt
   * and turns the instant-balance tutorial on.
   */
  public boolean forceNewUser;
  public LoginHandler loginFlowController;
  /**
   * Set on a MOVE once the pointer has moved more than the touch slop. Cleared only by
   * setAnimationEndProperties.
   */
  private boolean isDragging;
  /**
   * Set by animateSwipe and cleared by setAnimationEndProperties. While it is true, touch events
   * are swallowed and the pre-draw listener leaves the panel alone.
   */
  private boolean isAnimating;
  /**
   * Used on the path without animators: the last Y offsets given to the tag and content views. A
   * TranslateAnimation does not move the view, so the next animation starts from these values.
   */
  private float translationYOffset1;
  private float translationYOffset2;
  @Inject
  private FragmentNavigator contactCallCentre;
  @Inject
  private LoginConfiguration loginConfig;
  private View rootView;
  private View pullDownTag;
  private View enrolmentPullDownContent;
  /**
   * True while the enrolment panel is open. It picks the screen title, makes Back close the panel,
   * and stops the fingerprint prompt from appearing when the view is built.
   */
  private boolean enrolmentShown;
  /**
   * Passed into the enrolment URL and reset to false after each load. It is set true again each
   * time the panel finishes opening.
   */
  private boolean needsEnrolmentLoad;
  /**
   * Stops a second enrolment load while one is in progress. It is cleared when the web view
   * reports that loading has finished.
   */
  private boolean enrolmentLoading;
  /**
   * Compared with fixed strings to decide whether the wallet button appears, whether it opens the
   * tutorial, and whether a balance adapter is built.
   */
  private String walletMode;
  private View walletBackground;
  /**
   * Null until the fingerprint service is first asked. After that it caches the answer unless
   * tryShowFingerprintLogin is called with true.
   */
  private Boolean fingerprintEnabled;
  private AccountListAdapter instantBalanceAdapter;
  private PopupWindow instantBalancePopup;
  private PopupWindow instantBalanceTutorialPopup;
  private static final String EMPTY_STRING2 = "";

  private static final int REQUEST_CODE_INSTANT_BALANCE = 1000;

  private static final int REQUEST_CODE_ENROLMENT = 1002;

  private static final int REQUEST_CODE_ENROLMENT_RETRY = 1003;

  private static final int SWIPE_DURATION_MS = 250;

  private Boolean fingerprintCancelled = false;

  private PopupWindow dimPopup;

  /**
   * Matches the literal 299 used by requestPermissions and checked in onRequestPermissionsResult.
   */
  private static final int REQUEST_PERMISSION_FINGERPRINT = 299;

  /**
   * Matches the literal 2 that showFingerprintLoginDialog sets as the target request code and that
   * onActivityResult checks.
   */
  public static final int REQUEST_CODE_FINGERPRINT_LOGIN = 2;

  private FingerprintLoginDialog fingerprintLoginDialog;

  /**
   * About 1000 density-independent pixels, rounded: for example, density 3.0 gives 3000. The touch
   * listener passes it as the units argument to computeCurrentVelocity.
   */
  private int swipeDistance;

  /**
   * Created in onCreate. It is added to the tag view's tree observer in onResume and removed in
   * onPause.
   */
  private SwipePreDrawListener preDrawListener;

  private PopupWindow biometricsTutorialPopup;

  private PopupWindow biometricsSettingsPopup;

  private FingerprintAuthenticator fingerprintHelper;

  // Drags the enrolment pull-down open or closed, settling on release by fling or distance
  private View.OnTouchListener swipeTouchListener = new View.OnTouchListener() {
    private float startX;
    private VelocityTracker velocityTracker;
    private float lastRawY;
    private float startY;
    private boolean movingUp;
    // A value of -1 means the ViewConfiguration values have not been read yet. They are loaded on
    // the first touch, because getActivity() is needed for them.
    private int touchSlop = -1;
    private int minFlingVelocity = 0;
    private int maxFlingVelocity = 0;

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
      if (touchSlop < 0) {
        touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(getActivity()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getActivity()).getScaledMaximumFlingVelocity();
      }
      // The masked actions are the standard MotionEvent codes: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL. Any
      // other action returns false, so this listener does not consume it.
      switch (paramMotionEvent.getActionMasked()) {
        case 0: {
          Log.d(TAG, R$1.startsWith("", 9));
          // Touches during an animation are consumed and ignored. No tracker is obtained, so an UP
          // or MOVE after this depends on a tracker left from an earlier DOWN.
          if (isAnimating) {
            return true;
          }
          ActivityUtils.hideKeyboard(getActivity());
          // A fresh tracker is taken on each DOWN and recycled on UP or CANCEL, so MOVE must
          // always come between the two.
          velocityTracker = VelocityTracker.obtain();
          velocityTracker.addMovement(paramMotionEvent);
          startY = paramMotionEvent.getY();
          startX = paramMotionEvent.getX();
          lastRawY = paramMotionEvent.getRawY();
          break;
        }
        case 1: {
          Log.d(TAG, R$1.startsWith("", 1925));
          if (isAnimating) {
            return true;
          }
          if (isDragging) {
            // Distance dragged since DOWN. With animators, the tag's current translation is added
            // because the view itself has moved.
            float f = paramMotionEvent.getY() - startY;
            if (ActivityUtils.supportsAnimators()) {
              f += pullDownTag.getTranslationY();
            }
            velocityTracker.computeCurrentVelocity(swipeDistance, maxFlingVelocity);
            float yVelocity = velocityTracker.getYVelocity();
            boolean isFling = Math.abs(yVelocity) > minFlingVelocity;
            // With animators, the direction of the last MOVE decides (movingUp). Without them, the
            // sign of the release velocity decides.
            boolean isDownward = ActivityUtils.supportsAnimators() ? !movingUp : yVelocity > 0.0F;
            boolean pastHalfway = f > rootView.getHeight() / 2;
            float progress;
            float tagTarget;
            float contentTarget;
            boolean show;
            // Opens on a downward fling, or on a slow release past half the root height. Example:
            // height 1000 and a slow release at f=600 opens the panel.
            if (isFling && isDownward || !isFling && pastHalfway) {
              progress = f / rootView.getHeight();
              tagTarget = enrolmentPullDownContent.getHeight();
              contentTarget = 0.0F;
              show = true;
            } else {
              // Progress is measured from the closed end. Example: f=300 on height 1000 gives
              // 1-0.3=0.7.
              progress = 1.0F - f / rootView.getHeight();
              tagTarget = 0.0F;
              contentTarget = -enrolmentPullDownContent.getHeight();
              show = false;
            }
            // The remaining share of 250 ms, with progress capped at 1. Example: opening at
            // progress 0.6 gives 100 ms, closing at 0.7 gives 75 ms, and progress 1.2 gives 0 ms.
            long duration = (int) ((1.0F - (progress > 1.0F ? 1.0F : progress)) * 250.0F);
            animateSwipe(pullDownTag, enrolmentPullDownContent, tagTarget, contentTarget, duration, show);
          } else {
            Log.d(TAG, Strings.endsWith(5, ""));
            animateSwipe(pullDownTag, enrolmentPullDownContent, enrolmentPullDownContent.getHeight(), 0.0F, 250L, true);
          }
          velocityTracker.recycle();
          break;
        }
        case 2: {
          if (isAnimating) {
            return true;
          }
          float y = paramMotionEvent.getY();
          float x = paramMotionEvent.getX();
          velocityTracker.addMovement(paramMotionEvent);
          if (!isDragging) {
            Log.d(TAG, R$1.startsWith("", 2583));
            int dx = (int) (x - startX);
            int dy = (int) (y - startY);
            int slop = touchSlop;
            // Squared distances avoid a square root. Example: slop 8, dx 5 and dy 7 give 25+49=74,
            // which is more than 64, so dragging starts.
            if (dx * dx + dy * dy > slop * slop) {
              Log.d(TAG, R$1.startsWith("", 1029));
              isDragging = true;
            }
          }
          if (ActivityUtils.supportsAnimators()) {
            // Raw Y is in screen coordinates, so the direction is not thrown off by the view's own
            // translation. lastRawY keeps the previous value for the next MOVE.
            movingUp = lastRawY > paramMotionEvent.getRawY();
            lastRawY = paramMotionEvent.getRawY();
            y += pullDownTag.getTranslationY();
          }
          if (isDragging) {
            float offset = y - startY;
            // Dragging above the start point is clamped to 0, so the panel cannot be pushed past
            // its closed position.
            if (offset < 0.0F) {
              offset = 0.0F;
            }
            float contentOffset = offset - enrolmentPullDownContent.getHeight();
            Log.d(TAG, R$1.startsWith("", 4) + offset + Strings.endsWith(147, "") + contentOffset);
            // The content moves only while its offset is at or above zero overlap. Example:
            // content height 400 and offset 300 give -100, which moves it; offset 450 gives 50,
            // which is ignored, so the content stops fully open.
            if (contentOffset <= 0.0F) {
              setSwipePosition(pullDownTag, enrolmentPullDownContent, offset, contentOffset);
            }
          }
          break;
        }
        case 3: {
          Log.d(TAG, Strings.endsWith(2537, ""));
          // A cancelled gesture snaps the panel closed at once and marks it hidden through
          // setAnimationEndProperties(false).
          setSwipePosition(pullDownTag, enrolmentPullDownContent, 0.0F, -enrolmentPullDownContent.getHeight());
          velocityTracker.recycle();
          setAnimationEndProperties(false);
          break;
        }
        default:
          return false;
      }
      return true;
    }
  };

  public UsernameViewFragment()
  {
    // needsEnrolmentLoad starts true, so the first enrolment load passes true in its URL.
    rootView = null;

    pullDownTag = null;
    enrolmentPullDownContent = null;
    enrolmentShown = false;
    needsEnrolmentLoad = true;
    translationYOffset1 = 0.0F;
    translationYOffset2 = 0.0F;
    isAnimating = false;
    isDragging = false;
    enrolmentLoading = false;

    walletMode = R$1.startsWith("", 3135);
    walletBackground = null;

  }

  private final void initAd() {

  }

  /**
   * Grows only the top padding by paramInt and keeps the other three sides. setListItemSpacing
   * uses it to add the leading gap above the first row.
   */
  private static void addTopPaddingToView(View paramView, int paramInt) {
    try {
      paramView.setPadding(paramView
              .getPaddingLeft(), paramView
              .getPaddingTop() + paramInt, paramView
              .getPaddingRight(), paramView
              .getPaddingBottom());

    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  /**
   * Integer ceiling division for positive values. Example: roundUp(5, 2) gives (5+1)/2 = 3. The
   * divisor must not be zero.
   */
  public static int roundUp(int paramInt1, int paramInt2) {
    int i = 0;
    try {
      i = (paramInt1 + paramInt2 - 1) / paramInt2;
    }
    catch (QueueFault localQueueFault)
    {
    }
    return i;
  }

  /**
   * Returns {popup height, popup width, item height, item width}, or null if the catch runs. One
   * account card is measured against the display bounds to size the wallet.
   */
  private final int[] calculatePopUpWindowDimensions(AbsListView paramAbsListView)
  {
    try
    {
      int[] arrayOfInt = new int[4];
      int[] i1 = ActivityUtils.getDisplaySize(getActivity());
      int i2 = i1[0];
      int i3 = getStatusBarHeight();
      // Element 0 serves as the height bound and is reduced by the status bar height. Element 1
      // serves as the width bound.
      i1[0] = (i2 - i3);

      LayoutInflater localLayoutInflater = getActivity().getLayoutInflater();
      View localView = localLayoutInflater.inflate(R.layout.instant_balance_card_account, null);
      // -2147483648 is MeasureSpec.AT_MOST, so the card may be measured smaller than the bounds
      // but no larger. Note that measure takes the width spec (from element 1) first.
      int i4 = android.view.View.MeasureSpec.makeMeasureSpec(i1[0], -2147483648);
      int i5 = android.view.View.MeasureSpec.makeMeasureSpec(i1[1], -2147483648);
      localView.measure(i5, i4);
      int i6 = localView.getMeasuredWidth();
      int i7 = localView.getMeasuredHeight();
      arrayOfInt[0] = calculateNewWalletHeight(i7, paramAbsListView, i1[0]);
      arrayOfInt[1] = calculateNewWalletWidth(i6, paramAbsListView, i1[1]);
      arrayOfInt[2] = i7;
      arrayOfInt[3] = i6;
      return arrayOfInt;
    }
    catch (QueueFault localQueueFault)
    {
    }
    return null;
  }

  private final int calculateNewWalletHeight(int paramInt1, AbsListView paramAbsListView, int paramInt2)
  {
    // A ListView with more than two accounts shows 4 rows; any other case shows 2. Each row also
    // adds one divider, or one wallet_divider_height for a grid.
    int i1 = (paramAbsListView instanceof ListView) && (instantBalanceAdapter.getCount() > 2) ? 4 : 2;
    int i2 = paramInt1 * i1;
    if ((paramAbsListView instanceof ListView))
    {
      ListView localListView = (ListView)paramAbsListView;
      int i3 = localListView.getDividerHeight();
      int i4 = i3 * i1;
      i2 += i4;
    }
    else {
      i2 = (int)(i2 + i1 * getResources().getDimension(R.dimen.wallet_divider_height));
    }
    int i7 = paramAbsListView.getPaddingTop();
    int i8 = paramAbsListView.getPaddingBottom();
    i2 += i7 + i8;
    int i9 = paramInt2;
    // Example: a ListView with 3 accounts, item height 100, divider 10 and padding 20+20 gives
    // 400+40+40 = 480, capped at the available height.
    return i2 <= i9 ? i2 : paramInt2;
  }

  private final int calculateNewWalletWidth(int paramInt1, AbsListView paramAbsListView, int paramInt2)
  {
    // A GridView with more than two accounts is two columns wide; otherwise one column. The width
    // is capped at the available width.
    int i1 = (paramAbsListView instanceof GridView) && (instantBalanceAdapter.getCount() > 2) ? 2 : 1;
    int i2 = paramInt1 * i1;
    if ((paramAbsListView instanceof GridView)) {
      i2 = (int)(i1 * getResources().getDimension(R.dimen.wallet_divider_height) + i2);
    }
    int i5 = paramAbsListView.getPaddingLeft();
    int i6 = paramAbsListView.getPaddingRight();
    i2 += i5 + i6;
    int i7 = paramInt2;
    return i2 <= i7 ? i2 : paramInt2;
  }

  /**
   * Spreads the unused popup height evenly over count+1 gaps, using it both as row spacing and as
   * extra top padding. Nothing changes when the rows already fill the space.
   */
  private final void setListItemSpacing(AbsListView paramAbsListView, int paramInt1, int paramInt2) {
    int i1 = instantBalanceAdapter.getCount();

    int i2 = paramAbsListView.getPaddingTop();
    int i3 = paramAbsListView.getPaddingBottom();
    int i4 = i2 + i3;
    int i5 = paramInt2 - i4;
    if ((paramAbsListView instanceof ListView)) {
      int i6 = i1 * paramInt1;
      if (i6 < i5) {
        ListView localListView = (ListView)paramAbsListView;
        int i7 = i5 - i6;
        int i8 = i1 + 1;
        // Example: 3 list items of height 100, popup height 480 and padding 40 leave 440-300 =
        // 140, which divided by 4 gives dividers of 35.
        int i9 = i7 / i8;
        localListView.setDividerHeight(i9);
        int i10 = i9;
        addTopPaddingToView(paramAbsListView, i10);
      }
    } else {
      GridView localGridView = (GridView)paramAbsListView;
      int i11 = i1;
      int i12 = i11;
      // Same rule as createInstantBalancePopup: two or fewer accounts use one column, more use the
      // horizontal_wallet_columns resource. The row count is the count divided by the columns,
      // rounded up.
      int i13 = 2;
      int i14 = i11;
      if (i14 <= i13)
      {
        i13 = 1;
      }
      else
      {
        i13 = getResources().getInteger(R.integer.horizontal_wallet_columns);
      }
      i11 = roundUp(i12, i13);

      int i15 = i11 * paramInt1;

      if (i15 < i5) {
        int i16 = i5 - i15;
        int i17 = i11 + 1;
        int i18 = i16 / i17;

        localGridView.setVerticalSpacing(i18);
        int i19 = i18;
        addTopPaddingToView(paramAbsListView, i19);
      }
    }

    return;
  }

  /**
   * Rebuilds the wallet popup from instantBalanceAdapter. A null adapter gives the no-accounts
   * message instead of the list. Any wallet already open, and the dim, are removed first.
   */
  private final void createInstantBalancePopup()
  {
    AbsListView localAbsListView = null;
    dismissWallet();
    View localView;
    if (instantBalanceAdapter != null)
    {
      LayoutInflater localLayoutInflater = getActivity().getLayoutInflater();
      localView = localLayoutInflater.inflate(R.layout.instant_balance_login_view, null);
      localAbsListView = (AbsListView)localView.findViewById(R.id.list);
      int[] arrayOfInt = calculatePopUpWindowDimensions(localAbsListView);
      // arrayOfInt[2] is the measured item height and arrayOfInt[0] the popup height. Spacing is
      // set before the popup takes that size.
      setListItemSpacing(localAbsListView, arrayOfInt[2], arrayOfInt[0]);
      instantBalancePopup = new PopupWindow(localView, arrayOfInt[1], arrayOfInt[0]);
    }
    else
    {
      localView = getActivity().getLayoutInflater().inflate(R.layout.instant_balance_no_accounts, null);
      ((TextView)localView.findViewById(R.id.instantbalance_no_account_text)).setText(getString(com.pridalia.zelle.R.string.instantbalance_noAccountsHelpText2));
      // -2 is WRAP_CONTENT, so the no-accounts popup takes the size of its content.
      instantBalancePopup = new PopupWindow(localView, -2, -2);
    }

    ((ImageButton)localView.findViewById(R.id.closeButton)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        try
        {
          dismissWallet();
        }
        catch (QueueFault localQueueFault)
        {
        }
      }
    });
    if ((instantBalanceAdapter != null) && (localAbsListView != null))
    {
      if ((localAbsListView instanceof ListView))
      {
        ((ListView)localAbsListView).setAdapter(instantBalanceAdapter);
      }
      else
      {
        GridView localGridView = (GridView)localAbsListView;
        localGridView.setAdapter(instantBalanceAdapter);
        if (instantBalanceAdapter.getCount() <= 2)
        {
          // Matches setListItemSpacing, which also counts a single column for two or fewer
          // accounts.
          localGridView.setNumColumns(1);
        }
      }

      walletBackground = localView.findViewById(R.id.windowBackground);
      if (instantBalanceAdapter.getCount() <= 2)
        walletBackground.setBackgroundResource(R.drawable.ib_wallet_background_small);
      else
        walletBackground.setBackgroundResource(R.drawable.ib_wallet_background);
    }
    // The dim is shown before the wallet, so the wallet is added on top of it. Tapping the dim
    // closes every popup.
    dimBackground();
    instantBalancePopup.setAnimationStyle(R.style.AnimationPopup);
    // Gravity 17 is CENTER. It is placed against this fragment's view.
    instantBalancePopup.showAtLocation(getView(), 17, 0, 0);
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    try {
      super.onViewCreated(paramView, paramBundle);
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    try {
      super.onCreate(paramBundle);
      // Created here rather than in onCreateView so it already exists when onResume registers it.
      preDrawListener = new SwipePreDrawListener(this);
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    View localView1 = paramLayoutInflater.inflate(R.layout.login_username_view, null, false);

    rootView = localView1;
    usernameTextBox = (EditTextWithValidation)localView1.findViewById(R.id.usernameTextBox);
    passwordTextBox = ((EditTextWithValidation)localView1.findViewById(com.pridalia.zelle.R.id.passwordTextBox));
    passwordTextBox.setTypeface(Typeface.DEFAULT);
    passwordTextBox.setOnEditorActionListener(new TextView.OnEditorActionListener()
    {
      @Override
      public boolean onEditorAction(TextView paramAnonymousTextView, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent)
      {
        boolean bool = false;
        try
        {
          // Action 2 is IME_ACTION_GO and key code 66 is KEYCODE_ENTER. The method returns true
          // only when input is valid and login has started.
          if ((paramAnonymousInt == 2) || ((paramAnonymousKeyEvent != null) && (paramAnonymousKeyEvent.getKeyCode() == 66)))
          {
            if (isValidInput())
            {
              loginAction();
              bool = true;
            } else if (paramAnonymousInt == 0) {
              ActivityUtils.hideKeyboard(getActivity());
            }
          }
        } catch (QueueFault localQueueFault) {
        }
        return bool;
      }
    });
    // Losing focus runs validation, so the error shows on the field as soon as the user leaves it.
    passwordTextBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean) {
        if (!paramAnonymousBoolean)
          isValidPassword();
      }
    });
    usernameTextBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean) {
        if (!paramAnonymousBoolean) {
          isValidUsername();
        }
      }
    });
    Button localButton = (Button)localView1.findViewById(R.id.loginButton);
    localButton.setClickable(true);
    localButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View paramAnonymousView) {
        // Both validators run before login is attempted, and invalid fields keep their error text.
        if (isValidInput()) {
          loginAction();
        }
      }
    });
    // This button is hidden later unless a saved username is shown and remember-me is allowed. It
    // asks the handler to change user.
    ImageButton localImageButton = (ImageButton)localView1.findViewById(R.id.clearUsernameButton);
    localImageButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View paramAnonymousView) {
        try {
          loginAsSomeoneElseAction();
        }
        catch (QueueFault localQueueFault)
        {
        }
      }
    });
    // Each link is filled only when its preference is non-null; otherwise updateLink leaves the
    // layout's text as it is.
    AppPreferences localSettingsStore2 = InjectorHolder.getInstanceOrNull(AppPreferences.class);
    String str1 = localSettingsStore2.getOptionalString(R$1.startsWith("", 4));
    TextView localTextView1 = (TextView)localView1.findViewById(R.id.forget_password_link);
    String str2 = getString(com.pridalia.zelle.R.string.login_lblForgetPassword);
    updateLink(localTextView1, str1, str2);

    String str3 = localSettingsStore2.getOptionalString(R$1.startsWith("", 74));
    TextView localTextView2 = (TextView)localView1.findViewById(R.id.forget_userName_link);
    String str4 = getString(com.pridalia.zelle.R.string.login_lblForgetUserName);
    updateLink(localTextView2, str3, str4);

    String str5 = localSettingsStore2.getStringPref(R$1.startsWith("", 3));
    TextView localTextView3 = (TextView)localView1.findViewById(R.id.open_olb_link);
    String str6 = getString(com.pridalia.zelle.R.string.login_lblLoginToOLB);
    updateLink(localTextView3, str5, str6);

    String str7 = localSettingsStore2.getStringPref(R$1.startsWith("", 3));
    TextView localTextView4 = (TextView)localView1.findViewById(R.id.privacy_notice_link);
    String str8 = getString(com.pridalia.zelle.R.string.login_lblPrivacyNotice);
    updateLink(localTextView4, str7, str8);

    final TextView localTextView5 = (TextView)localView1.findViewById(R.id.biometrics_link);
    // The biometrics link is shown only when the helper reports availability. Tapping it leads to
    // showBiometrics.
    if (BiometricsHelper.isAvailable(getContext())) {
      String str9 = R$1.startsWith("", 4) + getString(R.string.biometrics_link) + Strings.endsWith(649, "");
      localTextView5.setText(Html.fromHtml(str9));
      localTextView5.setVisibility(View.VISIBLE);
      localTextView5.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
          try {
            showBiometrics();
          }
          catch (QueueFault localQueueFault) {
          }
        }
      });
    }
    else {
      localTextView5.setVisibility(View.GONE);
    }

    // The configuration flags control optional buttons. Visibility 0 is VISIBLE; buttons whose
    // flag is false keep their layout visibility.
    boolean atmSearchEnabled = loginConfig.isActive();
    if (loginConfig.isConnected())
    {
      final Button localButton1 = (Button)localView1.findViewById(R.id.contactCallCenterButton);
      localButton1.setClickable(true);
      localButton1.setVisibility(0);
      localButton1.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          try
          {
            contactCallCentre.showCallCenterDialog(getActivity());
          }
          catch (QueueFault localQueueFault)
          {
          }
        }
      });
    }
    if (atmSearchEnabled)
    {
      final Button localButton2 = (Button)localView1.findViewById(R.id.atmBranchSearchButton);
      localButton2.setClickable(true);
      localButton2.setVisibility(0);
      localButton2.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          try
          {
            contactCallCentre.openLocationSearch();
          }
          catch (QueueFault localQueueFault)
          {
          }
        }
      });
    }
    if (usernameOnly) {
      localView1.findViewById(R.id.usernamePasswordSplitLine).setVisibility(View.GONE);
      localView1.findViewById(R.id.passwordLayout).setVisibility(View.GONE);
    }

    CheckBox localCheckBox = (CheckBox)localView1.findViewById(R.id.remember_me_checkbox);
    localCheckBox.setVisibility(rememberMeAllowed ? View.VISIBLE : View.GONE);
    boolean bool1 = loginConfig.isSupported();
    // A saved username fills the field, locks it and checks remember-me. A new user gets the
    // default from isSupported and no clear button.
    if ((username != null) && (!username.equals("")) && (!forceNewUser)) {
      usernameTextBox.setText(username);
      usernameTextBox.setEnabled(false);
      localCheckBox.setChecked(true);
    } else {
      localCheckBox.setChecked(bool1);
      localImageButton.setVisibility(View.GONE);
    }
    // Without remember-me, the clear-username button is hidden even when a saved name is shown.
    if (!rememberMeAllowed) {
      localImageButton.setVisibility(View.GONE);
    }
    // The enrolment panel and its links are set up only in this mode. Otherwise pullDownTag stays
    // null, and onResume and the pre-draw listener skip the panel.
    if (loginConfig.isDebugMode()) {
      enrolmentLoading = false;

      pullDownTag = localView1.findViewById(R.id.pullDownTag);
      enrolmentPullDownContent = localView1.findViewById(R.id.enrolmentPullDownContent);
      TextView localTextView6 = (TextView)enrolmentPullDownContent.findViewById(R.id.select_account_identifier_cheque_header);
      String str10 = getString(com.pridalia.zelle.R.string.login_listHeaderUBankCheck);
      localTextView6.setText(str10);
      TextView localTextView7 = (TextView)enrolmentPullDownContent.findViewById(R.id.select_account_identifier_debit_header);
      String str11 = getString(com.pridalia.zelle.R.string.login_listHeaderUBankDebitCard);
      localTextView7.setText(str11);
      enrolmentPullDownContent.setVisibility(View.VISIBLE);
      // The manager is created lazily here. didFinishLoadingWebViewWithParameters repeats the same
      // check.
      if (EnrollmentWebManager.getInstance() == null) {
        EnrollmentWebManager.init(getActivity());
      }
      // The panel's open state is restored from the manager. onDestroyView resets it, so it
      // survives only while the manager keeps the flag.
      enrolmentShown = EnrollmentWebManager.getInstance().isCleared();

      TextView localTextView8 = (TextView)localView1.findViewById(R.id.enrolment_link);

      localTextView8.setText(Html.fromHtml(Strings.endsWith(4, "")));
      localTextView8.setVisibility(View.VISIBLE);
      localTextView8.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          try
          {
            ActivityUtils.hideKeyboard(getActivity());
            paramAnonymousView.setEnabled(false);
            animateSwipe(pullDownTag, enrolmentPullDownContent, enrolmentPullDownContent.getHeight(), 0.0F, 250L, true);
            paramAnonymousView.setEnabled(true);
          }
          catch (QueueFault localQueueFault)
          {
          }
        }
      });
      String str12 = R$1.startsWith("", 33) + EnrollmentWebManager.getInstance().isCleared();
      Log.d(TAG, str12);

      LinearLayout localLinearLayout1 = (LinearLayout)enrolmentPullDownContent.findViewById(R.id.select_account_identifier_cheque_option);
      localLinearLayout1.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          // Only one enrolment load may run at a time. Later taps are ignored until the web view
          // reports that loading is complete.
          if (!enrolmentLoading) {
            enrolmentLoading = true;
            loadEnrolmentController(EnrolmentType.Choice.CHEQUE);
          }
        }
      });
      LinearLayout localLinearLayout2 = (LinearLayout)enrolmentPullDownContent.findViewById(R.id.select_account_identifier_debit_option);
      localLinearLayout2.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          if (!enrolmentLoading) {
            enrolmentLoading = true;
            loadEnrolmentController(EnrolmentType.Choice.DEBIT);
          }
        }
      });
      ((ImageButton)enrolmentPullDownContent.findViewById(R.id.closeEnrolmentButton)).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView) {
          // Closing cancels the session timer and clears expired web cookies before the panel
          // slides shut. Nothing happens while a load is still running.
          if (!enrolmentLoading) {
            SessionTimeoutManager localSessionTimeoutManager = InjectorHolder.getInstanceOrNull(SessionTimeoutManager.class);
            localSessionTimeoutManager.cancel();
            clearEnrollmentWebViewCookie();
            animateSwipe(pullDownTag, enrolmentPullDownContent, 0.0F, -enrolmentPullDownContent.getHeight(), 250L, false);
          }
        }
      });
      float f = getResources().getDisplayMetrics().density;
      // Adding 0.5 before the cast rounds to the nearest integer: density 2.625 gives 2625.5, cast
      // to 2625.
      swipeDistance = ((int)(f * 1000.0F + 0.5F));
    }

    boolean bool2 = loginConfig.checkFlag(Strings.endsWith(9, ""))
            && (!R$1.startsWith("", 10).equals(walletMode) || forceNewUser);

    if (bool2)
    {
      Button localButton3 = (Button)localView1.findViewById(R.id.instantBalanceButton);

      // Captured in the final bool4, so a click uses the walletMode and forceNewUser values that
      // were current when the view was built.
      boolean showTutorial = R$1.startsWith("", 795).equals(walletMode) || Strings.endsWith(975, "").equals(walletMode)
              || forceNewUser;
      localButton3.setClickable(true);
      localButton3.setVisibility(0);

      final Context localContext = getActivity();
      final boolean bool4 = showTutorial;
      localButton3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
          Log.d(TAG, Strings.endsWith(2451, ""));
          // The tutorial popup is built once and reused. Its login button sets
          // shouldViewInstantBalances, which loginAction later reads as remember-me.
          if (bool4) {
            dismissTutorial();
            if (instantBalanceTutorialPopup == null) {
              LayoutInflater localLayoutInflater = LayoutInflater.from(localContext);
              View localView = localLayoutInflater.inflate(R.layout.instant_balance_tutorial, null);
              instantBalanceTutorialPopup = new PopupWindow(localView, -2, -2);
              ImageButton localImageButton = (ImageButton)localView.findViewById(R.id.ibtutorialCloseButton);
              Button localButton = (Button)localView.findViewById(R.id.ibtutorialLoginButton);
              localImageButton.setClickable(true);
              localImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramAnonymous2View) {
                  try {
                    dismissTutorial();
                  } catch (TutorialDismissError localTutorialDismissError) {
                  }
                }
              });
              localButton.setClickable(true);
              localButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramAnonymous2View) {
                  UserSessionState localUserSessionState = InjectorHolder.getInstanceOrNull(UserSessionState.class);
                  if (localUserSessionState != null)
                    localUserSessionState.setShouldViewInstantBalances(true);
                  dismissTutorial();
                }
              });
              instantBalanceTutorialPopup.setAnimationStyle(R.style.AnimationPopup);
            }
            dimBackground();
            instantBalanceTutorialPopup.showAtLocation(getView(), 17, 0, 0);
          } else {
            // Loads balances in the background. The result comes back through
            // handleRetrieveInstantBalancesSuccess or handleRetrieveInstantBalancesException.
            InstantBalanceModule localInstantBalanceModule = InjectorHolder.getInstanceOrNull(InstantBalanceModule.class);
            UsernameViewFragment localUsernameViewFragment = UsernameViewFragment.this;
            String str2 = localUsernameViewFragment.getString(com.pridalia.zelle.R.string.instantbalance_getInstantBalanceLoadingMessage);
            localInstantBalanceModule.retrieveInstantBalancesAccounts(localUsernameViewFragment, str2);
          }
        }
      });
    }

    // The label shows the caption followed by the package versionName. Any failure only logs and
    // leaves the label as it is.
    PackageManager localPackageManager = getActivity().getPackageManager();
    try
    {
      FragmentActivity localFragmentActivity2 = getActivity();
      String str13 = localFragmentActivity2.getPackageName();
      PackageInfo localPackageInfo = localPackageManager.getPackageInfo(str13, 0);
      TextView localTextView9 = (TextView)localView1.findViewById(R.id.versionLabel);
      String str14 = getString(com.pridalia.zelle.R.string.version_label_caption);
      String str15 = str14 + localPackageInfo.versionName;
      localTextView9.setText(str15);
    }
    catch (Exception localException)
    {
      Log.d(TAG, Strings.endsWith(-32, ""));
    }

    // The fingerprint prompt is offered only on API 23 and later, and not while the enrolment
    // panel is open.
    if ((Build.VERSION.SDK_INT >= 23) && (!enrolmentShown)) {
      initializeFingerPrint();
      tryShowFingerprintLogin(false);
    }

    return localView1;
  }

  /**
   * Builds the fingerprint helper and a dialog bound to the current username. It must run before
   * showFingerprintLoginDialog, which uses fingerprintLoginDialog.
   */
  @TargetApi(23)
  public void initializeFingerPrint() {
    try {
      FingerprintAuthenticator2 localFingerprintAuthenticator2 = new FingerprintAuthenticator2(getContext());
      FingerprintService localFingerprintService = InjectorHolder.getRequiredInstance(FingerprintService.class);
      fingerprintHelper = new FingerprintAuthenticator(localFingerprintAuthenticator2, localFingerprintService);
      fingerprintLoginDialog = FingerprintLoginDialog.newInstance(username, fingerprintHelper);
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  /**
   * An open wallet is rebuilt so its size fits the new screen. Without animators, the content is
   * hidden and the next pre-draw pass is skipped so the panel state is applied afterwards.
   */
  @Override
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
    if ((instantBalancePopup != null) && (instantBalancePopup.isShowing())) {
      instantBalancePopup.dismiss();
      createInstantBalancePopup();
    }
    if ((!ActivityUtils.supportsAnimators()) && (enrolmentPullDownContent != null)) {
      enrolmentPullDownContent.setVisibility(View.INVISIBLE);
      preDrawListener.setSkipNextFrame(true);
    }
  }

  /**
   * Asks the service once and caches the answer. Passing true asks again and resets
   * fingerprintCancelled. Nothing is shown when forceNewUser is set.
   */
  private final void tryShowFingerprintLogin(boolean paramBoolean)
  {
    if (!forceNewUser) {
      if ((fingerprintEnabled == null) || (paramBoolean))
      {
        FingerprintService localFingerprintService = InjectorHolder.getRequiredInstance(FingerprintService.class);
        fingerprintEnabled = localFingerprintService.isFingerprintLoginEnabled();
        fingerprintCancelled = false;
      }
      if (fingerprintEnabled)
      {
        showFingerprintLoginDialog();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle paramBundle)
  {
    try {
      super.onActivityCreated(paramBundle);
      // The activity's navigation bar is made visible each time this fragment's activity is
      // created.
      getActivity().findViewById(R.id.nav_bar_layout).setVisibility(View.VISIBLE);
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  /**
   * A full-screen (-1 is MATCH_PARENT) dim popup, created once and reused. Tapping it removes the
   * dim and dismisses every popup.
   */
  private final void dimBackground()
  {
    if (dimPopup == null) {
      LayoutInflater localLayoutInflater = getLayoutInflater(null);
      View localView = localLayoutInflater.inflate(R.layout.fadepopup, null);
      localView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
          try {
            removeDim();
            dismissWallet();
            dismissTutorial();
            dismissBiometricsSettingsTutorial();
            dismissBiometricsTutorial();
          } catch (QueueFault localQueueFault) {
          }
        }
      });
      dimPopup = new PopupWindow(localView, -1, -1);
      dimPopup.setAnimationStyle(com.pridalia.zelle.R.style.FadePopup);
    }
    if ((dimPopup != null) && (!dimPopup.isShowing())) {
      // Shown only when not already showing, so stacked popups share one dim layer.
      dimPopup.showAtLocation(getView(), 0, 0, 0);
    }
  }

  private final void removeDim() {
    if ((dimPopup != null) && (dimPopup.isShowing()))
      dimPopup.dismiss();
  }

  /**
   * Also removes the shared dim. Each dismiss helper does the same, whether or not another popup
   * is still open.
   */
  private final void dismissWallet()
  {
    if ((instantBalancePopup != null) && (instantBalancePopup.isShowing()))
      instantBalancePopup.dismiss();
    removeDim();
  }

  private final void dismissTutorial() {
    try {
      if ((instantBalanceTutorialPopup != null) && (instantBalanceTutorialPopup.isShowing()))
        instantBalanceTutorialPopup.dismiss();
      removeDim();
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  private final void dismissBiometricsTutorial() {
    try {
      if ((biometricsTutorialPopup != null) && (biometricsTutorialPopup.isShowing())) {
        biometricsTutorialPopup.dismiss();
      }
      removeDim();
    }

    catch (QueueFault localQueueFault)
    {
    }
  }

  private final void dismissBiometricsSettingsTutorial() {
    if ((biometricsSettingsPopup != null) && (biometricsSettingsPopup.isShowing())) {
      biometricsSettingsPopup.dismiss();
    }
    removeDim();
  }

  /**
   * Each press closes only the first open item in this order: wallet, tutorial, biometrics
   * settings, biometrics tutorial, enrolment panel. Each of these returns false; otherwise the
   * base class decides.
   */
  @Override
  public boolean onBackPressed()
  {
    if ((instantBalancePopup != null) && (instantBalancePopup.isShowing())) {
      dismissWallet();
      return false;
    }

    if ((instantBalanceTutorialPopup != null) && (instantBalanceTutorialPopup.isShowing())) {
      dismissTutorial();
      return false;
    }

    if ((biometricsSettingsPopup != null) && (biometricsSettingsPopup.isShowing())) {
      dismissBiometricsSettingsTutorial();
      return false;
    }

    if ((biometricsTutorialPopup != null) && (biometricsTutorialPopup.isShowing())) {
      dismissBiometricsTutorial();
      return false;
    }

    if (enrolmentShown) {
      float f1 = 0.0F;
      int i = enrolmentPullDownContent.getHeight();
      int j = -i;
      float f2 = j;
      boolean bool = false;
      animateSwipe(pullDownTag, enrolmentPullDownContent, f1, f2, 250L, bool);
      return false;
    }

    return super.onBackPressed();
  }

  /**
   * Any open copy is dismissed first, and the popup is built once. Its settings button asks the
   * login handler to show biometrics settings and then closes the popup.
   */
  private final void showBiometricsTutorialPopup() {
    dismissBiometricsTutorial();
    if (biometricsTutorialPopup == null) {
      LayoutInflater localLayoutInflater = LayoutInflater.from(getContext());
      View localView = localLayoutInflater.inflate(R.layout.biometrics_tutorial, null);
      biometricsTutorialPopup = new PopupWindow(localView, -2, -2);
      ImageButton localImageButton = (ImageButton)localView.findViewById(R.id.biometricsCloseButton);
      Button localButton = (Button)localView.findViewById(R.id.biometricsSettings_button);
      localImageButton.setClickable(true);
      localImageButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
          try {
            dismissBiometricsTutorial();
          } catch (QueueFault localQueueFault) {
          }
        }
      });
      localButton.setClickable(true);
      localButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
          try {
            loginFlowController.showBiometricsSettings(true);
            dismissBiometricsTutorial();
          } catch (QueueFault localQueueFault) {
          }
        }
      });
      biometricsTutorialPopup.setAnimationStyle(R.style.AnimationPopup);
    }
    dimBackground();
    biometricsTutorialPopup.showAtLocation(getView(), 17, 0, 0);
  }

  /**
   * Built once. Its button closes the popup and shows a dialog whose positive button starts an
   * activity with request code 0, a code onActivityResult does not handle.
   */
  private final void showBiometricsSettingsPopup() {
    dismissBiometricsSettingsTutorial();
    if (biometricsSettingsPopup == null) {
      LayoutInflater localLayoutInflater = LayoutInflater.from(getContext());
      View localView = localLayoutInflater.inflate(R.layout.biometrics_settings_touch, null);
      biometricsSettingsPopup = new PopupWindow(localView, -2, -2);
      ImageButton localImageButton = (ImageButton)localView.findViewById(R.id.biometricsCloseButton);
      Button localButton = (Button)localView.findViewById(R.id.biometricsSettings_button);
      localImageButton.setClickable(true);
      localImageButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
          try {
            dismissBiometricsSettingsTutorial();
          } catch (QueueFault localQueueFault) {
          }
        }
      });
      localButton.setClickable(true);
      localButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View paramAnonymousView) {
          try {
            dismissBiometricsSettingsTutorial();
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getContext());
            localBuilder.setMessage(R$1.startsWith("", -8));
            boolean bool = true;
            localBuilder.setCancelable(bool);

            DialogInterface.OnClickListener localOnClickListener1 = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface paramAnonymous3DialogInterface, int paramAnonymous3Int) {
                try {
                  paramAnonymous3DialogInterface.cancel();
                  Intent localIntent = new Intent(R$1.startsWith("", 6));
                  startActivityForResult(localIntent, 0);
                } catch (SessionRuntimeException localSessionRuntimeException) {
                }
              }
            };
            localBuilder.setPositiveButton(Strings.endsWith(725, ""), localOnClickListener1);

            DialogInterface.OnClickListener localOnClickListener2 = new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface paramAnonymous3DialogInterface, int paramAnonymous3Int) {
                try {
                  paramAnonymous3DialogInterface.cancel();
                } catch (SessionRuntimeException localSessionRuntimeException) {
                }
              }
            };
            localBuilder.setNegativeButton(Strings.endsWith(6, ""), localOnClickListener2);

            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
          } catch (QueueFault localQueueFault) {
          }
        }
      });
      biometricsSettingsPopup.setAnimationStyle(R.style.AnimationPopup);
    }
    dimBackground();
    biometricsSettingsPopup.showAtLocation(getView(), 17, 0, 0);
  }

  public void setLoginFlowController(LoginHandler paramLoginHandler) {
    try {
      loginFlowController = paramLoginHandler;
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  public LoginHandler getLoginFlowController() {
    return loginFlowController;
  }

  /**
   * Records the chosen enrolment type and points the shared web manager at the configured URL,
   * with this fragment as callback and session state. The URL is then formatted with the choice
   * ordinal and needsEnrolmentLoad and loaded with cookies.
   */
  private final void loadEnrolmentController(EnrolmentType.Choice paramChoice) {
    try {
      Log.d(TAG, Strings.endsWith(4, "") + paramChoice);
      EnrolmentType.setCurrentType(paramChoice);
      LoginConfiguration localServiceGateway = loginConfig;
      String str5 = localServiceGateway.fetchString(Strings.endsWith(6, ""));
      EnrollmentWebManager localEnrollmentWebManager = EnrollmentWebManager.getInstance();
      String str6 = str5;
      // Layer type 2 is LAYER_TYPE_HARDWARE on API 19 and later, and 1 is LAYER_TYPE_SOFTWARE
      // below that.
      if (Build.VERSION.SDK_INT >= 19) {
        localEnrollmentWebManager.getWebView().setLayerType(2, null);
      }
      else {
        localEnrollmentWebManager.getWebView().setLayerType(1, null);
      }

      localEnrollmentWebManager.setCallback(this);
      localEnrollmentWebManager.setCurrentUrl(str6);
      localEnrollmentWebManager.setSessionState(this);

      localEnrollmentWebManager.setReady(true);
      localEnrollmentWebManager.configureWebView();
      String str12 = String.format(R$1.startsWith("", -44), str6,
              R$1.startsWith("", -56), Integer.valueOf(paramChoice.ordinal()),
              Strings.endsWith(106, ""), Boolean.valueOf(needsEnrolmentLoad));
      localEnrollmentWebManager.loadUrlWithCookies(str12, null);
      // Cleared after each load, so later loads send false until the panel is opened again.
      needsEnrolmentLoad = false;
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  private final void loginAction()
  {
    boolean bool5 = false;
    Log.d(TAG, R$1.startsWith("", 4));
    EditText localEditText1 = (EditText)getView().findViewById(R.id.usernameTextBox);
    CheckBox localCheckBox = (CheckBox)getView().findViewById(R.id.remember_me_checkbox);
    if (usernameOnly) {
      LoginHandler localLoginHandler1 = getLoginFlowController();
      String str1 = localEditText1.getText().toString();
      boolean bool1 = localCheckBox.isChecked();
      localLoginHandler1.handleUsernameScreen(str1, bool1);
    }
    else {
      // A locked field means the username was prefilled, so null is sent and the handler relies on
      // the saved username.
      String localObject1 = localEditText1.isEnabled() ? localEditText1.getText().toString() : null;
      EditText localEditText2 = (EditText)getActivity().findViewById(com.pridalia.zelle.R.id.passwordTextBox);
      UserSessionState localUserSessionState = InjectorHolder.getInstanceOrNull(UserSessionState.class);
      boolean bool3 = localUserSessionState != null ? localUserSessionState.shouldViewInstantBalances() : false;
      // The same rule again: a saved username without forceNewUser sends a null user id.
      String str2 = !forceNewUser && username != null && username.length() > 0 ? null : localObject1;
      // bool5 is always false here, so remember-me is true when instant balances were requested
      // from the tutorial or the checkbox is checked.
      getLoginFlowController().handleLoginScreenWithUserId(str2,
              bool3 || localCheckBox.isChecked() ? true : bool5, localEditText2.getText().toString());
      localEditText2.setText(localEditText2.getText().toString().replaceAll(Strings.endsWith(-8, ""), ""));
    }
  }

  private final void loginAsSomeoneElseAction() {
    try {
      getLoginFlowController().handleChangeUser(true);
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  @Override
  public void loadData() {
    try {
      serverInfo = loginConfig.getVersionInfo();
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  private final void showFingerprintChangedError() {
    try {
      MCDialogueManager localMCDialogueManager = InjectorHolder.getRequiredInstance(MCDialogueManager.class);
      Context localContext1 = getContext();
      String str1 = getContext().getString(com.pridalia.zelle.R.string.shared_dialogErrorTitle);
      String str2 = getResources().getString(com.pridalia.zelle.R.string.touchID_errDeviceFingerprintSettingsChangedXR);
      localMCDialogueManager.createDialogWithOneBtn(localContext1, str1, str2);
    } catch (QueueFault localQueueFault) {
    }
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    // Request code 2 is the fingerprint dialog. An extra value of 1 logs in with a stored value,
    // -2 shows the fingerprint-changed error, and otherwise result code 0 (RESULT_CANCELED) marks
    // the prompt as cancelled.
    if (paramInt1 == 2) {
      int j = paramIntent.getIntExtra(R$1.startsWith("", 987), 0);
      if (j == 1) {
        AppPreferences localSettingsStore2 = InjectorHolder.getRequiredInstance(AppPreferences.class);
        String str2 = localSettingsStore2.getStringValue(Strings.endsWith(6, ""), true);
        loginFlowController.handleLoginScreenWithTouchId(str2);
      }
      else if (j == -2)
      {
        showFingerprintChangedError();
      } else if (paramInt2 == 0) {
        fingerprintCancelled = true;
      }
    }
  }

  @Override
  public void restartDMAWithContext(Context paramContext) {
    try {
      LoginHandler localLoginHandler = getLoginFlowController();
      localLoginHandler.restartWithContext(paramContext);
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  /**
   * Both values are HTML-encoded before formatting, so markup characters in the URL or label
   * cannot break the link. LinkMovementMethod makes the link respond to taps. A null URL leaves
   * the view unchanged.
   */
  private final void updateLink(TextView paramTextView, String paramString1, String paramString2)
  {
    if (paramString1 != null) {
      paramTextView.setText(Html.fromHtml(String.format(R$1.startsWith("", 1485),
              TextUtils.htmlEncode(paramString1), TextUtils.htmlEncode(paramString2))));
      paramTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // pullDownTag exists only in the enrolment mode set up in onCreateView.
    if (pullDownTag != null) {
      pullDownTag.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
    // Runs at most once every 900000 ms (15 minutes) across all instances, starting on the first
    // resume.
    if ((lastSessionCheck == null) || (new Date().getTime() - lastSessionCheck.getTime() > 900000L))
    {
      lastSessionCheck = new Date();
      ActivityUtils.checkSessionTimeout(getActivity());
    }
    // Runs on every resume, not only the first.
    RootedDeviceWarning.showIfRequired(getActivity());
  }

  @Override
  public void onPause()
  {
    try {
      super.onPause();
      if (pullDownTag != null) {
        pullDownTag.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
      }
      FragmentActivity localFragmentActivity = getActivity();
      // Popups are closed on pause unless the activity is finishing. onStop closes them in either
      // case.
      if (!ActivityUtils.isActivityFinishing(localFragmentActivity)) {
        dismissTutorial();
        dismissWallet();
        dismissBiometricsTutorial();
        dismissBiometricsSettingsTutorial();
      }
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  @Override
  public void onStop() {
    try {
      super.onStop();
      dismissWallet();
      dismissTutorial();
      dismissBiometricsTutorial();
      dismissBiometricsSettingsTutorial();
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  /**
   * Looks up a platform dimension resource by name. It returns 0 when the identifier is not found.
   */
  public int getStatusBarHeight() {
    int i = getResources().getIdentifier(Strings.endsWith(67, ""), R$1.startsWith("", 7),
            R$1.startsWith("", 6));
    return i > 0 ? getResources().getDimensionPixelSize(i) : 0;
  }

  /**
   * The three Boolean values are unboxed into primitive fields, so the map must hold non-null
   * Booleans under those keys or unboxing throws.
   */
  @Override
  public void parseParameters(Map<String, Object> paramMap)
  {
    loginFlowController = (LoginHandler)paramMap.get(R$1.startsWith("", 3));
    usernameOnly = (Boolean)paramMap.get(Strings.endsWith(-75, ""));
    rememberMeAllowed = (Boolean)paramMap.get(R$1.startsWith("", -54));
    username = (String)paramMap.get(Strings.endsWith(19, ""));
    forceNewUser = (Boolean)paramMap.get(R$1.startsWith("", 2));
    if (paramMap.containsKey(R$1.startsWith("", 4))) {
      // Sets a static field on BiometricsHelper, so the override applies beyond this fragment.
      BiometricsHelper.enabledOverride = (Boolean)paramMap.get(Strings.endsWith(585, ""));
    }
    if (paramMap.containsKey(Strings.endsWith(495, ""))) {
      walletMode = (String)paramMap.get(R$1.startsWith("", 131));
    }
  }

  private final boolean isValidInput() {
    boolean bool = false;
    try {
      // The non-short-circuit & runs both validators, so both fields get their error text in one
      // attempt.
      bool = isValidUsername() & isValidPassword();
    } catch (QueueFault localQueueFault) {
    }
    return bool;
  }

  private final boolean isValidUsername()
  {
    boolean bool;
    try {
      bool = true;
      // Checks run only when the username is editable. The order is empty, then shorter than
      // minUsernameLength, then pattern mismatch, and the first failure sets the error.
      if (username == null || username.equals("") || forceNewUser) {
        String str3 = usernameTextBox.getText().toString();
        InputValidator localInputValidator = InjectorHolder.getInstanceOrNull(InputValidator.class);
        usernameTextBox.setError(null);
        if (ActivityUtils.isEmpty(str3)) {
          usernameTextBox.setError(getResources().getString(com.pridalia.zelle.R.string.login_errNoUsername));
          bool = false;
        } else if (str3.length() < getResources().getInteger(com.pridalia.zelle.R.integer.minUsernameLength)) {
          usernameTextBox.setError(getResources().getString(com.pridalia.zelle.R.string.login_errUsernameTooSmall));
          bool = false;
        } else if (!localInputValidator.matches(str3, ValidationPatterns.USERNAME_PATTERN)) {
          usernameTextBox.setError(getResources().getString(com.pridalia.zelle.R.string.login_errInvalidLoginFieldCharacter));
          bool = false;
        } else {
          bool = true;
        }
      }
    }
    catch (QueueFault localQueueFault) {
      bool = false;
    }
    return bool;
  }

  private final boolean isValidPassword()
  {
    // Only non-empty and the pattern are checked; there is no length rule. A username-only screen
    // always passes.
    if (!usernameOnly) {
      String str1 = passwordTextBox.getText().toString();
      InputValidator localInputValidator = InjectorHolder.getInstanceOrNull(InputValidator.class);
      passwordTextBox.setError(null);
      if (ActivityUtils.isEmpty(str1)) {
        passwordTextBox.setError(getResources().getString(com.pridalia.zelle.R.string.login_errNoPassword));
        return false;
      }
      if (!localInputValidator.matches(str1, ValidationPatterns.PASSWORD_PATTERN)) {
        passwordTextBox.setError(getResources().getString(com.pridalia.zelle.R.string.login_errInvalidLoginFieldCharacter));
        return false;
      }
    }
    return true;
  }

  /**
   * Does nothing below API 23. It asks for permission first, then sends an unconfigured device to
   * the settings popup, and a known user with a stored value to the fingerprint prompt. Everyone
   * else sees the tutorial.
   */
  private final void showBiometrics() {
    try {
      AppPreferences localSettingsStore2 = InjectorHolder.getRequiredInstance(AppPreferences.class);
      String str2 = localSettingsStore2.getValueAsString(Strings.endsWith(-36, ""));
      if (Build.VERSION.SDK_INT >= 23) {
        if (getContext().checkSelfPermission(Strings.endsWith(33, "")) != 0) {
          String[] arrayOfString = { R$1.startsWith("", -67) };
          requestPermissions(arrayOfString, 299);
        }
        else if (!BiometricsHelper.isConfigured(getContext())) {
          showBiometricsSettingsPopup();
        } else if ((username != null) && (!username.equals("")) && (!forceNewUser) && (str2 != null)) {
          tryShowFingerprintLogin(false);
        } else {
          showBiometricsTutorialPopup();
        }
      }
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  @Override
  public void onRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt) {
    // A grant re-enters showBiometrics, so the flow continues past the permission step. A denial
    // or an empty result does nothing.
    if ((paramInt == 299) && (paramArrayOfInt.length > 0) && (paramArrayOfInt[0] == 0)) {
      showBiometrics();
    }
  }

  private final void showFingerprintLoginDialog() {
    try {
      // Request code 2 sends the dialog's result to this fragment's onActivityResult.
      fingerprintLoginDialog.setTargetFragment(this, 2);
      fingerprintLoginDialog.show(getActivity().getSupportFragmentManager(), FingerprintLoginDialog.TAG);
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  private final void clearEnrollmentWebViewCookie() {
    EnrollmentWebManager localEnrollmentWebManager = EnrollmentWebManager.getInstance();
    if (localEnrollmentWebManager != null) {
      localEnrollmentWebManager.clearExpiredCookies();
    }
  }

  private final void setupDcmBanner()
  {
    // When DCM is enabled, any banner fragment already present is removed and a fresh one is added
    // to the placeholder. Visibility 8 is GONE and 0 is VISIBLE.
    View placeholder = getView().findViewById(R.id.dcm_banner_placeholder);
    if (DcmService.isDcmEnabled()) {
      getView().findViewById(R.id.no_dcm_gap).setVisibility(8);
      placeholder.setVisibility(0);

      DcmBannerFragment localFragment = (DcmBannerFragment)getFragmentManager().findFragmentByTag(Strings.endsWith(44, ""));
      if (localFragment != null) {
        getFragmentManager().beginTransaction().remove(localFragment).commit();
      }
      DcmBannerFragment localDcmBannerFragment = new DcmBannerFragment();
      localDcmBannerFragment.configure(new DcmBannerFragment.DcmOfferListener() {
        // Starts the intent only if some activity can handle it. Flag 268435456 is
        // FLAG_ACTIVITY_NEW_TASK. Returns true only when the activity was started.
        private final boolean openIntent(Intent paramAnonymousIntent) {
          boolean bool = false;
          try {
            if ((paramAnonymousIntent != null) && (UsernameViewFragment.this.getActivity().getPackageManager()
                    .queryIntentActivities(paramAnonymousIntent, 0).size() > 0)) {
              paramAnonymousIntent.addFlags(268435456);
              UsernameViewFragment.this.startActivity(paramAnonymousIntent);
              bool = true;
            } else {
              Log.d(TAG, Strings.endsWith(19, "") + paramAnonymousIntent);
            }
          } catch (QueueFault localQueueFault) {
          }
          return bool;
        }

        @Override
        public void onDcmOfferClicked(DcmBannerFragment paramAnonymousDcmBannerFragment, DcmOffer paramAnonymousDcmOffer) {
          Intent localIntent;
          // The intent action depends on the URL prefix. If nothing can open it, the app-store URL
          // is tried and a reply is sent. Otherwise a reply is sent unless the URL has either of
          // two prefixes.
          if (paramAnonymousDcmOffer.getResponsePageURL().startsWith(Strings.endsWith(11, ""))) {
            localIntent = new Intent(R$1.startsWith("", -26), Uri.parse(paramAnonymousDcmOffer.getResponsePageURL()));
          }
          else {
            localIntent = new Intent(R$1.startsWith("", 3), Uri.parse(paramAnonymousDcmOffer.getResponsePageURL()));
          }
          if (!openIntent(localIntent)) {
            if ((paramAnonymousDcmOffer.getAppStoreURL() != null) && (!paramAnonymousDcmOffer.getAppStoreURL().equals(""))) {
              openIntent(new Intent(R$1.startsWith("", 53), Uri.parse(paramAnonymousDcmOffer.getAppStoreURL())));
              InjectorHolder.getInstanceOrNull(DcmService.class).sendDCMOfferReply(UsernameViewFragment.this, true, paramAnonymousDcmOffer);
            } else {
              Log.d(TAG, Strings.endsWith(559, ""));
            }
          } else if ((!paramAnonymousDcmOffer.getResponsePageURL().startsWith(R$1.startsWith("", 7)))
                  && (!paramAnonymousDcmOffer.getResponsePageURL().startsWith(R$1.startsWith("", 52)))) {
            InjectorHolder.getInstanceOrNull(DcmService.class).sendDCMOfferReply(UsernameViewFragment.this, true, paramAnonymousDcmOffer);
          }
        }
      });

      FragmentTransaction localFragmentTransaction2 = getFragmentManager().beginTransaction();
      localFragmentTransaction2.add(R.id.dcm_banner_placeholder, localDcmBannerFragment, R$1.startsWith("", -23));
      localFragmentTransaction2.commit();
    }
  }

  /**
   * Called by the web manager when loading completes. It starts the timeout warning and lets
   * enrolment options be tapped again.
   */
  @Override
  public void didFinishLoadingWebViewWithParameters()
  {
    Log.d(TAG, Strings.endsWith(-8, ""));
    if (EnrollmentWebManager.getInstance() == null) {
      EnrollmentWebManager.init(getActivity());
    }
    EnrollmentWebManager.getInstance().notifyTimeoutWarning();
    enrolmentLoading = false;
  }

  @SuppressLint("NewApi")
  private final void animateSwipe(final View paramView1, final View paramView2, final float paramFloat1, final float paramFloat2, long paramLong, final boolean paramBoolean) {
    // Calls made while an animation runs are dropped, including taps on the enrolment link or
    // close button.
    if (!isAnimating) {
      isAnimating = true;
      if (ActivityUtils.supportsAnimators()) {
        // With animators, both views animate from their current values to the targets together. On
        // end, the flags and the title are updated.
        ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(paramView1, Strings.endsWith(615, ""), new float[] { paramFloat1 });
        ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(paramView2, R$1.startsWith("", 351), new float[] { paramFloat2 });
        AnimatorSet localAnimatorSet = new AnimatorSet();
        localAnimatorSet.playTogether(localObjectAnimator1, localObjectAnimator2);
        localAnimatorSet.setDuration(paramLong);
        localAnimatorSet.addListener(new AnimatorListenerAdapter()
        {
          @Override
          public void onAnimationEnd(Animator paramAnonymousAnimator)
          {
            try
            {
              Log.d(TAG, R$1.startsWith("", 195));
              setAnimationEndProperties(paramBoolean);
            } catch (QueueFault localQueueFault) {
            }
          }
        });
        localAnimatorSet.start();
      } else {
        Log.d(TAG, Strings.endsWith(513, "") + translationYOffset1 + R$1.startsWith("", 427) + paramFloat1);
        // Without animators, each animation starts from the stored offset because the view has not
        // moved. On end, the offsets are saved and visibility is toggled: opening hides the tag
        // and shows the content, closing does the reverse.
        TranslateAnimation localTranslateAnimation1 = new TranslateAnimation(0.0F, 0.0F, translationYOffset1, paramFloat1);
        TranslateAnimation localTranslateAnimation2 = new TranslateAnimation(0.0F, 0.0F, translationYOffset2, paramFloat2);
        localTranslateAnimation1.setDuration(paramLong);
        localTranslateAnimation2.setDuration(paramLong);
        localTranslateAnimation1.setAnimationListener(new AnimationEndListener() {
          @Override
          public void onAnimationEnd(Animation paramAnonymousAnimation) {
            try {
              Log.d(TAG, Strings.endsWith(50, ""));
              paramView1.clearAnimation();
              paramView2.clearAnimation();
              translationYOffset1 = paramFloat1;
              translationYOffset2 = paramFloat2;
              setAnimationEndProperties(paramBoolean);
              paramView1.setVisibility(paramBoolean ? View.GONE : View.VISIBLE);
              paramView2.setVisibility(!paramBoolean ? View.GONE : View.VISIBLE);
            } catch (QueueFault localQueueFault) {
            }
          }
        });
        paramView1.startAnimation(localTranslateAnimation1);
        paramView2.startAnimation(localTranslateAnimation2);
      }
    }
    return;
  }

  /**
   * Moves both views at once with no animation. Without animators, a zero-length fill-after
   * animation holds the position, and the offsets are recorded for the next animateSwipe.
   */
  @SuppressLint("NewApi")
  private final void setSwipePosition(View paramView1, View paramView2, float paramFloat1, float paramFloat2)
  {
    try {
      boolean bool = ActivityUtils.supportsAnimators();
      if (bool) {
        paramView1.setTranslationY(paramFloat1);
        paramView2.setTranslationY(paramFloat2);
      } else {
        TranslateAnimation localTranslateAnimation1 = new TranslateAnimation(0.0F, 0.0F, paramFloat1, paramFloat1);
        TranslateAnimation localTranslateAnimation2 = new TranslateAnimation(0.0F, 0.0F, paramFloat2, paramFloat2);
        localTranslateAnimation1.setFillAfter(true);
        localTranslateAnimation1.setFillEnabled(true);
        localTranslateAnimation2.setFillAfter(true);
        localTranslateAnimation2.setFillEnabled(true);
        paramView1.startAnimation(localTranslateAnimation1);
        paramView2.startAnimation(localTranslateAnimation2);
        translationYOffset1 = paramFloat1;
        translationYOffset2 = paramFloat2;
      }
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  /**
   * The one place that clears isDragging and isAnimating. Opening also sets needsEnrolmentLoad so
   * the next enrolment load passes true.
   */
  private final void setAnimationEndProperties(boolean paramBoolean)
  {
    try {
      isDragging = false;
      isAnimating = false;
      enrolmentShown = paramBoolean;
      TextView localTextView1 = (TextView)getActivity().findViewById(com.pridalia.zelle.R.id.nav_title);
      if (!paramBoolean) {
        localTextView1.setText(com.pridalia.zelle.R.string.login_titleLogin);
      } else {
        needsEnrolmentLoad = true;
        localTextView1.setText(com.pridalia.zelle.R.string.enrollment_fragment_title);
      }
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  @Override
  public String getTitle(FragmentActivity paramFragmentActivity) {
    String str = null;
    try {
      // The same title rule as setAnimationEndProperties. A lookup failure returns null, and
      // onStart then leaves the title text as it is.
      str = enrolmentShown ? paramFragmentActivity.getString(com.pridalia.zelle.R.string.enrollment_fragment_title) : paramFragmentActivity.getString(com.pridalia.zelle.R.string.login_titleLogin);
    }
    catch (QueueFault localQueueFault)
    {
    }
    return str;
  }

  @Override
  public void onDestroyView() {
    Log.d(TAG, Strings.endsWith(3, ""));
    // Resets the manager's open flag and drops this fragment as its callback, so the manager does
    // not call back into a destroyed view.
    EnrollmentWebManager localEnrollmentWebManager = EnrollmentWebManager.getInstance();
    if (localEnrollmentWebManager != null) {
      localEnrollmentWebManager.setCleared(false);
      localEnrollmentWebManager.setCallback(null);
    }
    if (passwordTextBox != null)
      passwordTextBox.setOnEditorActionListener(null);
    super.onDestroyView();
  }

  @Override
  public boolean handleRetrieveInstantBalancesException(ApiException paramProfileData)
  {
    boolean bool = false;
    // A dialog is shown only when the error text contains one of three markers. It returns true
    // then, and false for a null exception, a null message or any other text.
    if ((paramProfileData != null) && (paramProfileData.getErrorMessage() != null)
            && ((paramProfileData.getErrorMessage().contains(R$1.startsWith("", 81)))
            || (paramProfileData.getErrorMessage().contains(R$1.startsWith("", 17)))
            || (paramProfileData.getErrorMessage().contains(R$1.startsWith("", 3))))) {
      MCDialogueManager localMCDialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
      localMCDialogueManager.createDialogWithOneBtn(getActivity(), getString(R.string.general_dialogErrorTitle),
              getString(com.pridalia.zelle.R.string.instantbalance_errGetInstantBalancesInvalidAccounts));
      bool = true;
    }
    return bool;
  }

  @Override
  public void handleDCMSendOfferResponse(Object paramObject)
  {
  }

  @Override
  public boolean handleDCMSendOfferResponseException(ProfileData paramProfileData) {
    // Always reports that the response was handled.
    return true;
  }

  @Override
  public void handleRetrieveInstantBalancesSuccess(ArrayList<Account2> paramArrayList)
  {
    try {
      int j;
      if (paramArrayList != null) {
        j = paramArrayList.size();
      } else {
        j = 0;
      }
      // An adapter is built only for one wallet mode and a non-empty list. Otherwise the popup
      // shows the no-accounts message.
      if ((Strings.endsWith(3, "").equals(walletMode)) && (j > 0)) {
        instantBalanceAdapter = new AccountListAdapter(paramArrayList, getLayoutInflater(null), j);
      } else {
        instantBalanceAdapter = null;
      }
      createInstantBalancePopup();
    }
    catch (QueueFault localQueueFault)
    {
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences paramSharedPreferences, String paramString)
  {
    // Only one preference key triggers a change, and it refreshes only the forgot-password link.
    if (paramString.equals(Strings.endsWith(126, ""))) {
      AppPreferences localSettingsStore2 = InjectorHolder.getInstanceOrNull(AppPreferences.class);
      String str1 = localSettingsStore2.getOptionalString(R$1.startsWith("", 31));
      TextView localTextView = (TextView)getView().findViewById(R.id.forget_password_link);
      String str2 = getString(com.pridalia.zelle.R.string.login_lblForgetPassword);
      updateLink(localTextView, str1, str2);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    AppPreferences localSettingsStore2 = InjectorHolder.getInstanceOrNull(AppPreferences.class);
    if (localSettingsStore2 != null) {
      // Two stored flags pick the timeout message. If both are set, the second wins because it is
      // assigned last. Each flag's entry is overwritten after it is read.
      boolean bool1 = Boolean.valueOf(localSettingsStore2.getStringValue(R$1.startsWith("", -99), false));
      boolean bool2 = Boolean.valueOf(localSettingsStore2.getStringValue(R$1.startsWith("", 125), false));
      String str1 = null;
      if (bool1) {
        str1 = getActivity().getString(com.pridalia.zelle.R.string.shared_errServiceTimeoutLogin);
        localSettingsStore2.store(Strings.endsWith(2773, ""), Strings.endsWith(1961, ""));
      }
      if (bool2) {
        str1 = getActivity().getString(com.pridalia.zelle.R.string.shared_errTimeout);
        localSettingsStore2.store(R$1.startsWith("", 3), Strings.endsWith(92, ""));
      }
      if (str1 != null) {
        InjectorHolder.getInstanceOrNull(MCDialogueManager.class)
                .createDialogWithOneBtn(getActivity(),
                getActivity().getString(com.pridalia.zelle.R.string.shared_dialogTimeoutTitle), str1);
      }

      String str2 = getTitle(getActivity());
      TextView localTextView = (TextView)getActivity().findViewById(com.pridalia.zelle.R.id.nav_title);
      // The navigation title is shown with this fragment's title or hidden. Then the root layout
      // is shown and the splash layout hidden.
      if (showNavBarTitleView()) {
        if (localTextView != null) {
          if (str2 != null) {
            localTextView.setText(str2);
          }
          localTextView.setVisibility(0);
        }
      } else if (localTextView != null) {
        localTextView.setVisibility(8);
      }

      getActivity().findViewById(com.pridalia.zelle.R.id.rootLayout).setVisibility(0);
      getActivity().findViewById(R.id.splashLayout).setVisibility(View.GONE);
    }
  }

  /**
   * Account cards for the wallet. count is given separately from the list, and getAccount returns
   * null for a position past the end of the list.
   */
  class AccountListAdapter extends BaseAdapter
  {
    private ArrayList<Account2> accounts;
    private LayoutInflater inflater;
    private int count;

    public AccountListAdapter(ArrayList<Account2> paramArrayList, LayoutInflater paramLayoutInflater, int paramInt)
    {
      accounts = paramArrayList;
      inflater = paramLayoutInflater;
      count = paramInt;
    }

    @Override
    public int getCount()
    {
      return count;
    }

    @Override
    public Object getItem(int paramInt)
    {
      Account2 localAccount2 = null;
      try {
        localAccount2 = getAccount(paramInt);
      }
      catch (QueueFault localQueueFault)
      {
      }
      return localAccount2;
    }

    public Account2 getAccount(int paramInt) {
      Account2 localAccount2 = null;
      try {
        localAccount2 = (accounts != null) && (accounts.size() > paramInt) ? accounts.get(paramInt) : null;
      }
      catch (QueueFault localQueueFault)
      {
      }
      return localAccount2;
    }

    @Override
    public long getItemId(int paramInt)
    {
      return paramInt;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
      return false;
    }

    /**
     * Every row is disabled, so cards do not respond to taps.
     */
    @Override
    public boolean isEnabled(int paramInt)
    {
      return false;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      // Recycled rows keep their ViewHolder tag, so inflation happens only when no view is passed
      // in.
      if (paramView == null) {
        paramView = createItemView();
      }
      Account2 localAccount2 = getAccount(paramInt);
      ViewHolder localViewHolder = (ViewHolder)paramView.getTag();
      localViewHolder.accountName.setText(localAccount2.getDisplayAccountName());
      localViewHolder.maskedAccountNumber.setText(localAccount2.getDisplayAccountNumber());
      // The amount and the negative flag are reset first, because a recycled row may still show
      // the previous account's balance.
      localViewHolder.localAmountTextField.setText("");
      localViewHolder.localAmountTextField.setNegative(false);
      BalanceInfo localBalanceInfo = localAccount2.getPrimaryDisplayBalance();
      if (localBalanceInfo != null) {
        String str1 = localBalanceInfo.getDisplayAmount();
        if (str1 != null) {
          localViewHolder.localAmountTextField.setText(str1);
          // Only a negative primary balance marks the field negative; zero counts as not negative.
          if (localAccount2.getPrimaryDisplayBalance().getAmount() < 0.0D) {
            localViewHolder.localAmountTextField.setNegative(true);
          }
        }
      }
      localViewHolder.localAmountTextField.refreshDrawableState();
      return paramView;
    }

    private final View createItemView() {
      View localView;
      try {
        localView = inflater.inflate(R.layout.instant_balance_card_account, null);
        ViewHolder localViewHolder = new ViewHolder();
        localViewHolder.accountName = ((TextView)localView.findViewById(R.id.accountName));
        localViewHolder.maskedAccountNumber = ((TextView)localView.findViewById(R.id.maskedAccountNumber));
        localViewHolder.localAmountTextField = ((AmountTextField)localView.findViewById(R.id.balance));
        localView.setTag(localViewHolder);
      }
      catch (QueueFault localQueueFault)
      {
        localView = null;
      }
      return localView;
    }
  }

  /**
   * Caches a card's child views, stored as the view tag, so rebinding skips findViewById.
   */
  static class ViewHolder
  {
    public TextView maskedAccountNumber;
    public TextView accountName;
    public AmountTextField localAmountTextField;

    public ViewHolder()
    {
    }
  }

  /**
   * Holds the fragment weakly, so the observer registration does not keep a released fragment
   * alive.
   */
  private static class SwipePreDrawListener
          implements ViewTreeObserver.OnPreDrawListener
  {
    private boolean skipNextFrame = false;

    private WeakReference<UsernameViewFragment> fragmentRef;

    public SwipePreDrawListener(UsernameViewFragment paramUsernameViewFragment) {
      fragmentRef = new WeakReference<>(paramUsernameViewFragment);
    }

    @Override
    public boolean onPreDraw() {
      boolean bool = false;
      try {
        UsernameViewFragment localUsernameViewFragment = fragmentRef.get();
        // Acts only when the fragment is present, the panel views exist, and no drag or animation
        // is running. Otherwise the layout is left to the gesture.
        if ((localUsernameViewFragment != null) && (!localUsernameViewFragment.isDragging) && (!localUsernameViewFragment.isAnimating)
                && (localUsernameViewFragment.pullDownTag != null) && (localUsernameViewFragment.enrolmentPullDownContent != null)) {
          if (ActivityUtils.supportsAnimators()) {
            // With animators, both views are snapped on each frame to the open or closed position
            // given by enrolmentShown.
            localUsernameViewFragment.pullDownTag.setY(localUsernameViewFragment.enrolmentShown
                    ? localUsernameViewFragment.enrolmentPullDownContent.getHeight() : 0.0F);
            localUsernameViewFragment.enrolmentPullDownContent.setY(localUsernameViewFragment.enrolmentShown
                    ? 0.0F : -localUsernameViewFragment.enrolmentPullDownContent.getHeight());
          } else {
            // Without animators, visibility reflects enrolmentShown. One frame is skipped after a
            // configuration change, and the flag is then cleared.
            if (!skipNextFrame) {
              localUsernameViewFragment.pullDownTag.setVisibility(localUsernameViewFragment.enrolmentShown ? 8 : 0);
              localUsernameViewFragment.enrolmentPullDownContent.setVisibility(localUsernameViewFragment.enrolmentShown ? 0 : 8);
            }
            skipNextFrame = false;
          }
        }
        // Returning true lets the frame draw. It returns false only when the catch runs.
        bool = true;
      }
      catch (QueueFault localQueueFault) {
      }
      return bool;
    }

    public void setSkipNextFrame(boolean paramBoolean) {
      try {
        skipNextFrame = paramBoolean;
      }
      catch (QueueFault localQueueFault)
      {
      }
    }
  }
}
