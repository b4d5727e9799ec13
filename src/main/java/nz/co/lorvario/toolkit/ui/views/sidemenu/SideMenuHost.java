package nz.co.lorvario.toolkit.ui.views.sidemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;
import org.velravia.mobilebanking.ProfileRuntimeException;

/**
 * Hosts the side menu fragment and the content fragment, containing the information that
 * users click on.
 */
public class SideMenuHost extends ViewGroup implements IBrandableObject {

  /** The default (initial) animation duration. */
  private static final int DEFAULT_ANIMATION_DURATION = 300;
  /** The default menu position. */
  private static final int DEFAULT_MENU_POSITION = -2;
  /** The default menu height (relative to the host's height), in % (optional). */
  private static final int DEFAULT_HEIGHT_PERCENTAGE = 40;
  /** The default menu width (relative to the host's width), in % (optional). */
  private static final int DEFAULT_WIDTH_PERCENTAGE = 40;

  /** The menu height (relative to the host's height), in % (optional). */
  private int menuHeightPercentage;
  /** The show/hide animation duration, in ms. */
  private int animationDuration = DEFAULT_ANIMATION_DURATION;
  /** Whether the initial layout is pending or done. */
  private boolean initialLayoutPending = true;
  /** Whether the layout is in progress or not. */
  private boolean layoutInProgress;
  /** The menu position. */
  private int menuPosition;
  /** The menu width (relative to the host's width), in % (optional). */
  private int menuWidthPercentage;
  /** Whether the menu is hidden when the content fragment's view is touched. */
  private boolean menuHiddenOnTouchContent = true;
  /** Whether the animation is enabled or not. */
  private boolean animationEnabled = false;
  /** Whether the side menu is currently shown or not. */
  private boolean sideMenuShown = false;
  /** Whether the sliding shadow is animating or not. */
  private boolean slidingShadowAnimating = false;
  /** Whether the content animating or not. */
  private boolean contentAnimating = false;
  /** The content fragment. */
  private Fragment sideMenuContentFragment;
  /** The menu fragment. */
  private Fragment sideMenuFragment;
  /** The animation interpolator. */
  private Interpolator animationInterpolator = new AccelerateInterpolator();
  /** The side menu view. */
  private SideMenu sideMenu;
  /** The side menu content view. */
  private SideMenuContent sideMenuContent;
  /** The menu state change listener. */
  private OnMenuStateChangedListener onMenuStateChangedListener;
  /** The sliding shadow view. */
  private SlidingShadow slidingShadow;

  /**
   * Class constructor specifying the context. The view hierarchy is set up right away.
   * 
   * @param context The context to use.
   */
  public SideMenuHost(Context context) {
    // Goes through the three-argument constructor with null attrs, so the default percentages and
    // position are used.
    this(context, null);
    // A view built in code is never inflated, so onFinishInflate will not run. The children and
    // shadow must be created here.
    ensureHierarchy();
  }

  /**
   * Class constructor specifying the context & attributes.
   * 
   * @param context The context to use.
   * @param attrs The attributes of the XML tag that is inflating the view.
   */
  public SideMenuHost(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Class constructor specifying the context, attributes & default style.
   * 
   * @param context The context to use.
   * @param attrs The attributes of the XML tag that is inflating the view.
   * @param defStyle An attribute in the current theme that contains a reference to a style
   *        resource that supplies default values for the view. Can be 0 to not look for defaults.
   */
  public SideMenuHost(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Without attrs, the defaults are used: 40% width, 40% height and position -2, which is
    // SideMenuPosition.RIGHT.
    if (attrs == null) {
      initFromDefaultAttributes();
    }
    else {
      initFromAttributes(context, attrs, defStyle);
    }
  }

  /**
   * Animates the content fragment's view.
   * 
   * @param expand Whether the menu is expanding or not.
   */
  private final void animateContent(boolean expand) {
    int direction = expand ? 1 : -1;
    // A missing params object is replaced with MATCH_PARENT and zero margins, so the distance uses
    // the width alone.
    LayoutParams params = (LayoutParams) this.sideMenu.getLayoutParams();
    if (params == null) {
      params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      this.sideMenu.setLayoutParams(params);
    }
    TranslateAnimation translateAnimation;
    if (this.menuPosition == SideMenuPosition.LEFT) {
      // A TranslateAnimation only moves where the content is drawn, not its real bounds. The shift
      // equals the menu width plus its horizontal margins, e.g. 416 + 8 + 8 = 432 px, which
      // matches the offset onLayout applies once the animation ends. For LEFT the content slides
      // right on expand and back left on collapse.
      int distance =
          (this.sideMenu.getWidth() + params.leftMargin + params.rightMargin) * direction;
      translateAnimation =
          new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, distance,
              Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
    }
    else if (this.menuPosition == SideMenuPosition.TOP) {
      int distance =
          (this.sideMenu.getHeight() + params.topMargin + params.bottomMargin) * direction;
      translateAnimation =
          new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
              0, Animation.ABSOLUTE, distance);
    }
    else if (this.menuPosition == SideMenuPosition.BOTTOM) {
      // BOTTOM uses the negated direction, so expanding slides the content upwards by the menu
      // height plus its vertical margins.
      int distance =
          (this.sideMenu.getHeight() + params.topMargin + params.bottomMargin) * -direction;
      translateAnimation =
          new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
              0, Animation.ABSOLUTE, distance);
    }
    else {
      // Every position other than LEFT, TOP and BOTTOM is treated as RIGHT here: expanding slides
      // the content left.
      int distance =
          (this.sideMenu.getWidth() + params.leftMargin + params.rightMargin) * -direction;
      translateAnimation =
          new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, distance,
              Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
    }
    translateAnimation.setDuration(this.animationDuration);
    translateAnimation.setInterpolator(this.animationInterpolator);
    translateAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationEnd(Animation animation) {
        // By the time the animation ends, sideMenuShown already holds the new state. Clearing the
        // animation and relaying out moves the content to the bounds onLayout gives for that
        // state, so the content does not jump back.
        try {
          SideMenuHost.this.sideMenuContent.clearAnimation();
          SideMenuHost.this.contentAnimating = false;
          updateLayout();
        }
        catch (ProfileRuntimeException e) {}
      }

      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationStart(Animation animation) {}
    });
    this.sideMenuContent.startAnimation(translateAnimation);
  }

  /**
   * Animates the sliding shadow view.
   * 
   * @param expand Whether the menu is expanding or not.
   */
  private final void animateSlidingShadow(boolean expand) {
    try {
      if (isSlidingShadowEnabled()) {
        // true shares one interpolator across the alpha and scale animations, so both follow
        // animationInterpolator.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation =
            expand ? new AlphaAnimation(1.0f, 0.0f) : new AlphaAnimation(0.0f, 1.0f);
        ScaleAnimation scaleAnimation;
        // ScaleAnimation pivots are absolute pixels. LEFT and TOP grow from the origin, while
        // BOTTOM and RIGHT pivot on the far edge (the shadow's height or width), so the shadow
        // always grows out from the edge the menu is anchored to.
        if (expand) {
          if (this.menuPosition == SideMenuPosition.LEFT) {
            scaleAnimation = new ScaleAnimation(0, 1, 1, 1, 0, 0);
          }
          else if (this.menuPosition == SideMenuPosition.TOP) {
            scaleAnimation = new ScaleAnimation(1, 1, 0, 1, 0, 0);
          }
          else if (this.menuPosition == SideMenuPosition.BOTTOM) {
            scaleAnimation = new ScaleAnimation(1, 1, 0, 1, 0, this.slidingShadow.getHeight());
          }
          else {
            scaleAnimation = new ScaleAnimation(0, 1, 1, 1, this.slidingShadow.getWidth(), 0);
          }
        }
        else {
          if (this.menuPosition == SideMenuPosition.LEFT) {
            scaleAnimation = new ScaleAnimation(1, 0, 1, 1, 0, 0);
          }
          else if (this.menuPosition == SideMenuPosition.TOP) {
            scaleAnimation = new ScaleAnimation(1, 1, 1, 0, 0, 0);
          }
          else if (this.menuPosition == SideMenuPosition.BOTTOM) {
            scaleAnimation = new ScaleAnimation(1, 1, 1, 0, 0, this.slidingShadow.getHeight());
          }
          else {
            scaleAnimation = new ScaleAnimation(1, 0, 1, 1, this.slidingShadow.getWidth(), 0);
          }
        }
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(this.animationInterpolator);
        animationSet.setDuration(this.animationDuration);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

          @Override
          public void onAnimationEnd(Animation animation) {
            try {
              SideMenuHost.this.sideMenu.clearAnimation();
              setSlidingShadowBackgroundAlpha(0);
              SideMenuHost.this.slidingShadowAnimating = false;
            }
            catch (ProfileRuntimeException e) {}
          }

          @Override
          public void onAnimationRepeat(Animation animation) {}

          // The shadow's background rests at alpha 0 (see setSlidingShadowDrawable). It is made
          // opaque only for the length of the animation and is hidden again when the animation
          // ends.
          @Override
          public void onAnimationStart(Animation animation) {
            try {
              setSlidingShadowBackgroundAlpha(255);
            }
            catch (ProfileRuntimeException e) {}
          }
        });
        this.slidingShadow.startAnimation(animationSet);
      }
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Ensures that the view hierarchy is properly laid out.
   */
  private final void ensureHierarchy() {
    // Two inflated children are accepted in either order, as long as one is a SideMenu and the
    // other a SideMenuContent. Any other child set is discarded and replaced with fresh empty
    // views.
    if (getChildCount() == 2) {
      if ((getChildAt(0) instanceof SideMenu) && (getChildAt(1) instanceof SideMenuContent)) {
        this.sideMenu = (SideMenu) getChildAt(0);
        this.sideMenuContent = (SideMenuContent) getChildAt(1);
      }
      else if ((getChildAt(0) instanceof SideMenuContent) && (getChildAt(1) instanceof SideMenu)) {
        this.sideMenu = (SideMenu) getChildAt(1);
        this.sideMenuContent = (SideMenuContent) getChildAt(0);
      }
      else {
        setupSideMenuHost();
      }
    }
    else {
      setupSideMenuHost();
    }
    // The fragment setters replace into these views by id, so each container needs an id. One
    // declared in XML is kept.
    if (this.sideMenu.getId() == View.NO_ID) {
      this.sideMenu.setId(R.id.side_menu);
    }
    if (this.sideMenuContent.getId() == View.NO_ID) {
      this.sideMenuContent.setId(R.id.side_menu_host_content);
    }
    this.sideMenu.setSideMenuHost(this);
    this.sideMenuContent.setSideMenuHost(this);
    // The shadow is added last so it draws above both the menu and the content.
    setBackgroundColor(Color.TRANSPARENT);
    this.slidingShadow = new SlidingShadow(getContext());
    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    this.slidingShadow.setLayoutParams(params);
    // Not clickable, so the shadow does not consume touches meant for the views beneath it.
    this.slidingShadow.setClickable(false);
    // Black at alpha 0xd0 (208 of 255, about 82%). setSlidingShadowDrawable then drops the
    // drawable's alpha to 0 until an animation runs.
    setSlidingShadowDrawable(new ColorDrawable(0xd0000000));
    addView(this.slidingShadow);
    // Available from API 11. Turning off splitting keeps a multi-touch gesture from being
    // dispatched to the menu and the content at the same time.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      setMotionEventSplittingEnabled(false);
    }
  }

  /**
   * Initializes the view from the inflating resource/project's theme.
   * 
   * @param context The context to use.
   * @param attrs The attributes of the XML tag that is inflating the view.
   * @param defStyle An attribute in the current theme that contains a reference to a style
   *        resource that supplies default values for the view. Can be 0 to not look for defaults.
   */
  private final void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.SideMenuHost, defStyle, 0);
    if (a != null) {
      int widthPercentage = a.getInt(R.styleable.SideMenuHost_menuWidthPercentage,
          DEFAULT_WIDTH_PERCENTAGE);
      // Out-of-range XML values are ignored and leave the field at its Java default of 0, whereas
      // the setters clamp to 0..100.
      if ((widthPercentage >= 0) && (widthPercentage <= 100)) {
        this.menuWidthPercentage = widthPercentage;
      }
      int heightPercentage = a.getInt(R.styleable.SideMenuHost_menuHeightPercentage,
          DEFAULT_HEIGHT_PERCENTAGE);
      if ((heightPercentage >= 0) && (heightPercentage <= 100)) {
        this.menuHeightPercentage = heightPercentage;
      }
      int menuPosition = a.getInt(R.styleable.SideMenuHost_menuPosition, DEFAULT_MENU_POSITION);
      // A value that is not one of the four SideMenuPosition constants is ignored and leaves the
      // field at 0.
      if (isValidMenuPosition(menuPosition)) {
        this.menuPosition = menuPosition;
      }
      a.recycle();
    }
  }

  /**
   * Initializes the view with default values.
   */
  private final void initFromDefaultAttributes() {
    try {
      this.menuWidthPercentage = DEFAULT_WIDTH_PERCENTAGE;
      this.menuHeightPercentage = DEFAULT_HEIGHT_PERCENTAGE;
      this.menuPosition = DEFAULT_MENU_POSITION;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Gets whether any part of the view is currently animating.
   * 
   * @return True if the view is currently animating, false otherwise.
   */
  private final boolean isAnimating() {
    return this.slidingShadowAnimating || this.contentAnimating;
  }

  /**
   * Checks whether the specified value is a valid menu position or not.
   * 
   * @param menuPosition {@link SideMenuPosition} to test.
   * @return <code>true</code>if the value is valid, <code>false</code> otherwise.
   */
  private final boolean isValidMenuPosition(int menuPosition) {
    return (menuPosition == SideMenuPosition.LEFT) || (menuPosition == SideMenuPosition.RIGHT)
        || (menuPosition == SideMenuPosition.TOP) || (menuPosition == SideMenuPosition.BOTTOM);
  }

  /**
   * Sets the {@code slidingShadowAnimating} & {@code contentAnimating} variable.
   */
  private final void setAnimating() {
    // Only marked when the shadow is visible, because animateSlidingShadow starts nothing
    // otherwise, and its listener, the only place that clears the flag, would never run.
    if (isSlidingShadowEnabled()) {
      this.slidingShadowAnimating = true;
    }
    // Set before the animations start, so isAnimating() is already true for any show/hide call or
    // touch that arrives during them.
    this.contentAnimating = true;
  }

  /**
   * Sets the alpha channel value to the sliding shadow background.
   * 
   * @param alpha Value to set.
   */
  private final void setSlidingShadowBackgroundAlpha(int alpha) {
    if (this.slidingShadow.getBackground() != null) {
      this.slidingShadow.getBackground().setAlpha(alpha);
    }
  }

  /**
   * Sets up the host for the {@link SideMenu} & the {@link SideMenuContent}.
   */
  private final void setupSideMenuHost() {
    try {
      this.sideMenu = new SideMenu(getContext());
      LayoutParams menuLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      this.sideMenu.setLayoutParams(menuLayoutParams);
      this.sideMenuContent = new SideMenuContent(getContext());
      LayoutParams contentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      this.sideMenuContent.setLayoutParams(contentLayoutParams);
      removeAllViews();
      addView(this.sideMenu);
      addView(this.sideMenuContent);
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Updates the user interface to grab the requested layout & redraw it to the screen, while
   * invoking the listener.
   */
  private final void updateLayout() {
    // The listener fires right after the layout request, before the new layout has run. With
    // animation this is when the content animation ends, and without it at once.
    requestLayout();
    invalidate();
    if (this.onMenuStateChangedListener != null) {
      this.onMenuStateChangedListener.onSideMenuStateChanged();
    }
  }

  /**
   * When this container measures its size, checks whether a specific view's {@link LayoutParams} is
   * within its type.
   */
  @Override
  public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    // Returning false makes addView convert foreign params through
    // generateLayoutParams(ViewGroup.LayoutParams), so every child ends up with margin-capable
    // params.
    return p instanceof LayoutParams;
  }

  /**
   * Disables the animation.
   * <p />
   * This means that when showing/hiding the side menu there will be no animation involved to make
   * the experience more appealing.
   */
  public void disableAnimation() {
    try {
      this.animationEnabled = false;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Disables the side menu.
   * <p />
   * Sets the side menu & sliding shadow views as gone.
   */
  public void disableSideMenu() {
    try {
      this.sideMenu.setVisibility(View.GONE);
      this.slidingShadow.setVisibility(View.GONE);
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Disables the sliding shadow.
   */
  public void disableSlidingShadow() {
    try {
      this.slidingShadow.setVisibility(View.GONE);
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Enables the animation. While enabled, when showing/hiding the side menu, a pretty animation will
   * be trigger.
   * <p />
   * By default the animation is disabled.
   */
  public void enableAnimation() {
    try {
      this.animationEnabled = true;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Enables the side menu.
   * <p />
   * Sets the side menu & sliding shadow views as visible.
   * <p />
   * By default the side menu is enabled.
   */
  public void enableSideMenu() {
    try {
      this.sideMenu.setVisibility(View.VISIBLE);
      this.slidingShadow.setVisibility(View.VISIBLE);
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Enables the sliding shadow.
   * <p>
   * By default the sliding shadow is enabled.
   */
  public void enableSlidingShadow() {
    try {
      this.slidingShadow.setVisibility(View.VISIBLE);
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Generates the instance of {@link LayoutParams} for the child views.
   */
  @Override
  public LayoutParams generateDefaultLayoutParams() {
    LayoutParams result = null;
    try {
      result = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }
    catch (ProfileRuntimeException e) {}
    return result;
  }

  /**
   * Generates a {@link LayoutParams} for the children based on the specified attributes.
   */
  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    LayoutParams result = null;
    try {
      result = generateLayoutParamsFromAttributes(attrs);
    }
    catch (ProfileRuntimeException e) {}
    return result;
  }

  /**
   * Instantiates the {@link LayoutParams} object for a specific view to the specified params.
   */
  @Override
  public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    LayoutParams result = null;
    try {
      result = new LayoutParams(p);
    }
    catch (ProfileRuntimeException e) {}
    return result;
  }

  /**
   * Generates a {@link LayoutParams} for the children based on the specified attributes.
   * 
   * @param attrs The attribute set to use.
   * @return The on demand created {@link LayoutParams} object.
   */
  public LayoutParams generateLayoutParamsFromAttributes(AttributeSet attrs) {
    LayoutParams result = null;
    try {
      result = new LayoutParams(getContext(), attrs);
    }
    catch (ProfileRuntimeException e) {}
    return result;
  }

  /**
   * Fetches the animation duration in ms to be used when showing/hiding the side menu.
   * <p />
   * By default, is {@link SideMenuHost#DEFAULT_ANIMATION_DURATION}.
   * 
   * @return The animation duration, in ms.
   */
  public int getAnimationDuration() {
    return this.animationDuration;
  }

  /**
   * Gets the interpolator to be used on show/hide animations.
   * 
   * @return {@link Interpolator} instance.
   */
  public Interpolator getAnimationInterpolator() {
    return this.animationInterpolator;
  }

  /**
   * Gets the side menu host's brandable attributes to be styled.
   */
  @Override
  public int[] getBrandableAttributes() {
    int[] result = null;
    try {
      result =
          new int[] {
            android.R.attr.background
          };
    }
    catch (ProfileRuntimeException e) {}
    return result;
  }

  /**
   * Gets the side menu view.
   * 
   * @return SideMenu view reference.
   */
  public SideMenu getSideMenu() {
    return this.sideMenu;
  }

  /**
   * Gets the side menu content view.
   * 
   * @return SideMenuContent view reference.
   */
  public SideMenuContent getSideMenuContent() {
    return this.sideMenuContent;
  }

  /**
   * Gets the current reference of the side menu's content fragment.
   * 
   * @return Current content fragment reference.
   */
  public Fragment getSideMenuContentFragment() {
    return this.sideMenuContentFragment;
  }

  /**
   * Gets the current reference of the side menu fragment.
   * 
   * @return Current menu fragment reference.
   */
  public Fragment getSideMenuFragment() {
    return this.sideMenuFragment;
  }

  /**
   * Gets the height percentage of the menu relative to the {@link SideMenuHost}'s height.
   * 
   * @return Side menu's height percentage [0,100]
   */
  public int getSideMenuHeightPercentage() {
    return this.menuHeightPercentage;
  }

  /**
   * Retrieves the menu position on the current layout.
   * 
   * @return The menu position.
   */
  public int getSideMenuPosition() {
    return this.menuPosition;
  }

  /**
   * Gets the width percentage of the menu relative to the {@link SideMenuHost}'s width.
   * 
   * @return Side menu's width percentage [0,100]
   */
  public int getSideMenuWidthPercentage() {
    return this.menuWidthPercentage;
  }

  /**
   * Hides/closes a previously shown menu.
   * <p>
   * Note that if the menu is not enabled / currently expanded, the method will have no effect. If
   * this method is pretended to be called somewhere else, consider checking first whether the menu
   * is expanded or not.
   */
  public void hideSideMenu() {
    try {
      // Calls made while the menu is animating are dropped rather than queued, so the menu cannot
      // be toggled mid-animation.
      if (isSideMenuEnabled() && isSideMenuShown() && !isAnimating()) {
        // The flag flips before any animation. animateContent's end callback and onLayout both
        // read it to place the content.
        this.sideMenuShown = false;
        // Before the first layout only the flag changes. The first onLayout then places the
        // content according to it, with no animation and no listener call.
        if (!this.initialLayoutPending) {
          if (this.animationEnabled) {
            setAnimating();
            animateSlidingShadow(false);
            animateContent(false);
          }
          else {
            updateLayout();
          }
        }
      }
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Gets whether when the content fragment's view is touched the side menu is closed or not.
   * <p />
   * By default, this will be true.
   * 
   * @return Whether the menu closes when the content is touched or not.
   */
  public boolean isMenuHiddenOnTouchContent() {
    return this.menuHiddenOnTouchContent;
  }

  /**
   * Gets whether the menu is to be shown or not.
   * 
   * @return True if it's enabled / false otherwise.
   */
  public boolean isSideMenuEnabled() {
    boolean result = false;
    try {
      // GONE and INVISIBLE both count as disabled. enableSideMenu and disableSideMenu toggle this
      // visibility.
      if (this.sideMenu.getVisibility() == View.VISIBLE) {
        result = true;
      }
    }
    catch (ProfileRuntimeException e) {}
    return result;
  }

  /**
   * Gets whether the side menu is currently shown (so the side menu is expanded) or not.
   * 
   * @return True if the side menu is currently shown / expanded, false otherwise
   */
  public boolean isSideMenuShown() {
    return this.sideMenuShown;
  }

  /**
   * Gets whether the sliding shadow is to be shown or not.
   * 
   * @return True if it's to be shown / false otherwise.
   */
  public boolean isSlidingShadowEnabled() {
    // The shadow's visibility is the only switch for whether it animates.
    return this.slidingShadow.getVisibility() == View.VISIBLE;
  }

  /**
   * When the view attaches to the window, resets the variables used that need to be reset.
   */
  @Override
  public void onAttachedToWindow() {
    // The animation flags are otherwise cleared only by animation listeners. Resetting them here
    // keeps a run that never finished from leaving isAnimating() true, which would block show/hide
    // and swallow touches.
    try {
      super.onAttachedToWindow();
      // Until the next layout, show/hide calls only record the state.
      this.initialLayoutPending = true;
      this.slidingShadowAnimating = false;
      this.contentAnimating = false;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Called when a brandable attribute was found on the associated brandable object.
   */
  @Override
  public void onBrandableAttributeValueFound(Context context, int attrValueType, Object attrValue) {
    switch (attrValueType) {
    case android.R.attr.background:
      try {
        // A Drawable replaces the background, and an Integer is taken as a color.
        if (attrValue instanceof Drawable) {
          setBackgroundDrawable((Drawable) attrValue);
        }
        else if (attrValue instanceof Integer) {
          setBackgroundColor(((Integer) attrValue).intValue());
        }
      }
      catch (ProfileRuntimeException e) {}
      break;
    default: // Nothing to do here!
      break;
    }
  }

  /**
   * When the view detaches from window, resets the variables used that need to be reset, so that
   * there are no wrong behaviours when attached again.
   */
  @Override
  public void onDetachedFromWindow() {
    // Same reset as on attach, so a detach during an animation does not leave the host stuck in
    // the animating state.
    try {
      super.onDetachedFromWindow();
      this.initialLayoutPending = true;
      this.slidingShadowAnimating = false;
      this.contentAnimating = false;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Ensures the view hierarchy once the {@link SideMenu} & {@link SideMenuContent} are inflated.
   */
  @Override
  public void onFinishInflate() {
    try {
      super.onFinishInflate();
      ensureHierarchy();
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Intercepts the touch events to cancel any other event from propagating when the layout is
   * animating.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean result = false;
    try {
      // While animating, every touch is intercepted so the menu and content children receive none
      // of them.
      if (isAnimating()) {
        result = true;
      }
    }
    catch (ProfileRuntimeException e) {}
    return result;
  }

  /**
   * Lays out the children & the host depending on the menu position & whether the menu is expanded
   * or not.
   */
  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // The flag makes requestLayout() a no-op while children are positioned, so the
    // setLayoutParams() fallbacks below cannot schedule another layout pass from inside this one.
    this.layoutInProgress = true;
    int parentLeft = getPaddingLeft();
    int parentRight = r - l - getPaddingRight();
    int parentTop = getPaddingTop();
    int parentBottom = b - t - getPaddingBottom();
    int menuWidth = this.sideMenu.getMeasuredWidth();
    int menuHeight = this.sideMenu.getMeasuredHeight();
    LayoutParams menuLayoutParams = (LayoutParams) this.sideMenu.getLayoutParams();
    if (menuLayoutParams == null) {
      menuLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      this.sideMenu.setLayoutParams(menuLayoutParams);
    }
    int contentWidth = this.sideMenuContent.getMeasuredWidth();
    int contentHeight = this.sideMenuContent.getMeasuredHeight();
    LayoutParams contentLayoutParams =
        (LayoutParams) this.sideMenuContent.getLayoutParams();
    if (contentLayoutParams == null) {
      contentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      this.sideMenuContent.setLayoutParams(contentLayoutParams);
    }
    if (this.sideMenu.getVisibility() != View.GONE) {
      switch (this.menuPosition) {
      case SideMenuPosition.LEFT:
        this.sideMenu.layout(parentLeft + menuLayoutParams.leftMargin, parentTop
            + menuLayoutParams.topMargin, parentLeft + menuLayoutParams.leftMargin + menuWidth,
            parentTop + menuLayoutParams.topMargin + menuHeight);
        break;
      case SideMenuPosition.RIGHT:
        this.sideMenu.layout(parentRight - menuLayoutParams.rightMargin - menuWidth, parentTop
            + menuLayoutParams.topMargin, parentRight - menuLayoutParams.rightMargin, parentTop
            + menuLayoutParams.topMargin + menuHeight);
        break;
      case SideMenuPosition.TOP:
        this.sideMenu.layout(parentLeft + menuLayoutParams.leftMargin, parentTop
            + menuLayoutParams.topMargin, parentLeft + menuLayoutParams.leftMargin
            + menuWidth, parentTop + menuLayoutParams.topMargin + menuHeight);
        break;
      case SideMenuPosition.BOTTOM:
        this.sideMenu.layout(parentLeft + menuLayoutParams.leftMargin, parentBottom
            - menuLayoutParams.bottomMargin - menuHeight, parentLeft + menuLayoutParams.leftMargin
            + menuWidth, parentBottom - menuLayoutParams.bottomMargin);
        break;
      }
    }
    if (this.slidingShadow.getVisibility() != View.GONE) {
      // The shadow covers the menu's bounds widened by its margins, matching the size measured in
      // onMeasure.
      this.slidingShadow.layout(this.sideMenu.getLeft() - menuLayoutParams.leftMargin,
          this.sideMenu.getTop() - menuLayoutParams.topMargin, this.sideMenu.getRight()
              + menuLayoutParams.rightMargin, this.sideMenu.getBottom()
              + menuLayoutParams.bottomMargin);
    }
    if (this.sideMenuContent.getVisibility() != View.GONE) {
      // Collapsed content sits at the host origin, covering the menu and shadow, which are drawn
      // beneath it.
      if (!isSideMenuShown() || (this.sideMenu.getVisibility() == View.GONE)) {
        this.sideMenuContent.layout(parentLeft + contentLayoutParams.leftMargin, parentTop
            + contentLayoutParams.topMargin, parentLeft + contentLayoutParams.leftMargin
            + contentWidth, parentTop + contentLayoutParams.topMargin + contentHeight);
      }
      else {
        switch (this.menuPosition) {
        case SideMenuPosition.LEFT:
          // Shown content is offset past the menu band. For LEFT, with 0 padding, a 416 px menu
          // and 8 px margins, it runs from 432 to 1512 in a 1080 px host, so part of it lies
          // outside the host's bounds.
          this.sideMenuContent.layout(parentLeft + menuLayoutParams.leftMargin + menuWidth
              + menuLayoutParams.rightMargin + contentLayoutParams.leftMargin, parentTop
              + contentLayoutParams.topMargin, parentLeft + menuLayoutParams.leftMargin
              + menuWidth + menuLayoutParams.rightMargin + contentLayoutParams.leftMargin
              + contentWidth, parentTop + contentLayoutParams.topMargin + contentHeight);
          break;
        case SideMenuPosition.RIGHT:
          this.sideMenuContent.layout(parentRight - menuLayoutParams.rightMargin - menuWidth
              - menuLayoutParams.leftMargin - contentLayoutParams.rightMargin - contentWidth,
              parentTop + contentLayoutParams.topMargin, parentRight - menuLayoutParams.rightMargin
                  - menuWidth - menuLayoutParams.leftMargin - contentLayoutParams.rightMargin,
              parentTop + contentLayoutParams.topMargin + contentHeight);
          break;
        case SideMenuPosition.TOP:
          this.sideMenuContent.layout(parentLeft + contentLayoutParams.leftMargin, parentTop
              + menuLayoutParams.topMargin + menuHeight + menuLayoutParams.bottomMargin
              + contentLayoutParams.topMargin, parentLeft + contentLayoutParams.leftMargin
              + contentWidth, parentTop + menuLayoutParams.topMargin + menuHeight
              + menuLayoutParams.bottomMargin + contentLayoutParams.topMargin + contentHeight);
          break;
        case SideMenuPosition.BOTTOM:
          this.sideMenuContent.layout(parentLeft + contentLayoutParams.leftMargin, parentBottom
              - menuLayoutParams.bottomMargin - menuHeight - menuLayoutParams.topMargin
              - contentLayoutParams.bottomMargin - contentHeight, parentLeft
              + contentLayoutParams.leftMargin + contentWidth, parentBottom
              - menuLayoutParams.bottomMargin - menuHeight - menuLayoutParams.topMargin
              - contentLayoutParams.bottomMargin);
          break;
        }
      }
    }
    this.layoutInProgress = false;
    // From here on, show/hide animate or relayout immediately instead of only recording the state.
    this.initialLayoutPending = false;
  }

  /**
   * Measures the side menu, the sliding shadow & the content, and takes the full given size.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      // Integer percentage of the offered size, truncated. For example, 1080 * 40 / 100 = 432 and
      // 1079 * 40 / 100 = 431.
      int menuWidth = (widthSize * this.menuWidthPercentage) / 100;
      int menuHeight = (heightSize * this.menuHeightPercentage) / 100;
      if (this.sideMenu.getVisibility() != View.GONE) {
        switch (this.menuPosition) {
        case SideMenuPosition.LEFT:
        case SideMenuPosition.RIGHT:
          // measureChildWithMargins subtracts host padding and the child's margins from this exact
          // size. With 0 padding and 8 px margins each side, a MATCH_PARENT menu measures 432 - 16
          // = 416 px.
          int bodyWidthSpec = MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY);
          measureChildWithMargins(this.sideMenu, bodyWidthSpec, 0, heightMeasureSpec, 0);
          break;
        case SideMenuPosition.TOP:
        case SideMenuPosition.BOTTOM:
          // For TOP and BOTTOM the same variable carries the exact height: with 1920 px, 40% gives
          // 768 px. The width spec is passed through.
          bodyWidthSpec = MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY);
          measureChildWithMargins(this.sideMenu, widthMeasureSpec, 0, bodyWidthSpec, 0);
          break;
        }
      }
      LayoutParams menuLayoutParams = (LayoutParams) this.sideMenu.getLayoutParams();
      if (menuLayoutParams == null) {
        menuLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        this.sideMenu.setLayoutParams(menuLayoutParams);
      }
      if (this.slidingShadow.getVisibility() != View.GONE) {
        // The shadow spans the menu plus its margins, so in the example above it is 416 + 16 = 432
        // px wide, the full band the menu occupies.
        int shadowWidthSpec =
            MeasureSpec.makeMeasureSpec(this.sideMenu.getMeasuredWidth()
                + menuLayoutParams.leftMargin + menuLayoutParams.rightMargin, MeasureSpec.EXACTLY);
        int shadowHeightSpec =
            MeasureSpec.makeMeasureSpec(this.sideMenu.getMeasuredHeight()
                + menuLayoutParams.topMargin + menuLayoutParams.bottomMargin, MeasureSpec.EXACTLY);
        measureChildWithMargins(this.slidingShadow, shadowWidthSpec, 0, shadowHeightSpec, 0);
      }
      if (this.sideMenuContent.getVisibility() != View.GONE) {
        // The content is always measured at the host's full size, even while the menu is shown. It
        // is shifted, not shrunk.
        measureChildWithMargins(this.sideMenuContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
      }
      // Takes the spec sizes whatever the mode, so wrap_content still fills the size offered by
      // the parent.
      setMeasuredDimension(widthSize, heightSize);
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Requests a layout unless a layout is in progress.
   */
  @Override
  public void requestLayout() {
    // Suppressed while onLayout runs, because setting layout params on a child requests a layout,
    // which would otherwise queue a new pass from within the current one.
    if (!this.layoutInProgress) {
      super.requestLayout();
    }
  }

  /**
   * Sets the show/hide animation duration, in ms.
   * 
   * @param duration The animation duration, in ms.
   */
  public void setAnimationDuration(int duration) {
    try {
      this.animationDuration = duration;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Sets the interpolator to be used on show/hide animations.
   * 
   * @param interpolator {@link Interpolator} instance.
   */
  public void setAnimationInterpolator(Interpolator interpolator) {
    try {
      this.animationInterpolator = interpolator;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Sets whether when the content fragment's view is touched the side menu is closed or not.
   * <p />
   * By default, this will be true.
   * 
   * @param menuHiddenOnTouchContent Whether the menu closes when the content is touched or not.
   */
  public void setMenuHiddenOnTouchContent(boolean menuHiddenOnTouchContent) {
    try {
      this.menuHiddenOnTouchContent = menuHiddenOnTouchContent;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Sets the menu state change listener.
   * 
   * @param onMenuStateChangedListener {@link OnMenuStateChangedListener} instance.
   */
  public void setOnMenuStateChangedListener(OnMenuStateChangedListener onMenuStateChangedListener) {
    try {
      this.onMenuStateChangedListener = onMenuStateChangedListener;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Sets the side menu view.
   * 
   * @param sideMenu The side menu view to set.
   */
  public void setSideMenu(SideMenu sideMenu) {
    // null is ignored, keeping the current menu view. The new view is not added as a child here.
    if (sideMenu != null) {
      this.sideMenu = sideMenu;
      this.sideMenu.setSideMenuHost(this);
    }
  }

  /**
   * Sets the side menu content view.
   * 
   * @param sideMenuContent The side menu content view to set.
   */
  public void setSideMenuContent(SideMenuContent sideMenuContent) {
    // null is ignored. The view gets a back-reference to the host but is not added as a child
    // here.
    if (sideMenuContent != null) {
      this.sideMenuContent = sideMenuContent;
      this.sideMenuContent.setSideMenuHost(this);
    }
  }

  /**
   * Sets the content to be inserted in the {@link SideMenuContent}.
   * 
   * @param fragmentManager Fragment Manager to use.
   * @param contentFragment Content to set.
   */
  public void setSideMenuContentFragment(FragmentManager fragmentManager, Fragment contentFragment) {
    try {
      // commit() only schedules the transaction. The field below is updated immediately, before
      // the fragment is attached.
      fragmentManager.beginTransaction().replace(this.sideMenuContent.getId(), contentFragment)
          .commit();
      this.sideMenuContentFragment = contentFragment;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Sets the menu fragment to be inserted in the {@link SideMenu}.
   * 
   * @param fragmentManager Fragment Manager to use.
   * @param menuFragment Menu to set.
   */
  public void setSideMenuFragment(FragmentManager fragmentManager, Fragment menuFragment) {
    try {
      // The menu fragment goes into the SideMenu view by id, the fallback id set in
      // ensureHierarchy being used when none was declared.
      fragmentManager.beginTransaction().replace(this.sideMenu.getId(), menuFragment).commit();
      this.sideMenuFragment = menuFragment;
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Sets the side menu height percentage relative to the {@link SideMenuHost}'s height.
   * 
   * @param heightPercentage Height percentage to set to the menu [0,100]
   */
  public void setSideMenuHeightPercentage(int heightPercentage) {
    // Values are clamped to 0..100. The comparison uses the raw value, so passing 150 while 100 is
    // stored still clamps and may relayout.
    if (this.menuHeightPercentage != heightPercentage) {
      if (heightPercentage < 0) {
        this.menuHeightPercentage = 0;
      }
      else if (heightPercentage > 100) {
        this.menuHeightPercentage = 100;
      }
      else {
        this.menuHeightPercentage = heightPercentage;
      }
      // A relayout is only requested after the first layout and while the menu is VISIBLE.
      // Otherwise the next measure pass picks up the new value.
      if (!this.initialLayoutPending && isSideMenuEnabled()) {
        requestLayout();
        invalidate();
      }
    }
  }

  /**
   * Sets the menu position on the layout.
   * 
   * @param menuPosition One of the {@link SideMenuPosition} values.
   */
  public void setSideMenuPosition(int menuPosition) {
    if (this.menuPosition != menuPosition) {
      // An unknown position leaves the current one in place.
      if (isValidMenuPosition(menuPosition)) {
        this.menuPosition = menuPosition;
      }
      if (!this.initialLayoutPending && isSideMenuEnabled()) {
        requestLayout();
        invalidate();
      }
    }
  }

  /**
   * Sets the side menu width percentage relative to the {@link SideMenuHost}'s width.
   * 
   * @param widthPercentage Width percentage to set to the menu [0,100]
   */
  public void setSideMenuWidthPercentage(int widthPercentage) {
    try {
      if (this.menuWidthPercentage != widthPercentage) {
        // Clamped to 0..100 like the height; the same relayout conditions apply.
        if (widthPercentage < 0) {
          this.menuWidthPercentage = 0;
        }
        else if (widthPercentage > 100) {
          this.menuWidthPercentage = 100;
        }
        else {
          this.menuWidthPercentage = widthPercentage;
        }
        if (!this.initialLayoutPending && isSideMenuEnabled()) {
          requestLayout();
          invalidate();
        }
      }
    }
    catch (ProfileRuntimeException e) {}
  }

  /**
   * Sets the {@link Drawable} reference to the sliding shadow.
   * 
   * @param resourceId Drawable resource id.
   */
  public void setSlidingShadowDrawable(int resourceId) {
    if (getResources() != null) {
      setSlidingShadowDrawable(getResources().getDrawable(resourceId));
    }
  }

  /**
   * Sets the {@link Drawable} reference to the sliding shadow.
   * 
   * @param drawable Drawable reference to set.
   */
  @SuppressWarnings("deprecation")
  public void setSlidingShadowDrawable(Drawable drawable) {
    // setBackground() is API 16+. Older releases use the deprecated setBackgroundDrawable(), which
    // SlidingShadow overrides.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      this.slidingShadow.setBackground(drawable);
    }
    else {
      this.slidingShadow.setBackgroundDrawable(drawable);
    }
    // New drawables start fully transparent, so the shadow stays invisible at rest and shows only
    // while animating.
    setSlidingShadowBackgroundAlpha(0);
  }

  /**
   * Shows the menu previously loaded in the {@link SideMenu} view.
   * <p>
   * Note that if the menu is not enabled, the method will have no effect. If this method is
   * pretended to be called somewhere else, consider checking first whether the menu is enabled or
   * not.
   */
  public void showSideMenu() {
    // Same guards as hideSideMenu: ignored if the menu is not VISIBLE, is already shown, or is
    // mid-animation.
    if (isSideMenuEnabled() && !isSideMenuShown() && !isAnimating()) {
      this.sideMenuShown = true;
      if (!this.initialLayoutPending) {
        if (this.animationEnabled) {
          setAnimating();
          animateSlidingShadow(true);
          animateContent(true);
        }
        else {
          updateLayout();
        }
      }
    }
  }

  /**
   * The actual {@link SideMenuHost} sliding shadow view.
   */
  private class SlidingShadow extends View implements IBrandableObject {

    /**
     * Class constructor specifying the content.
     * 
     * @param context Context to use.
     */
    public SlidingShadow(Context context) {
      super(context);
    }

    /**
     * Gets the sliding shadow's brandable attributes to be styled.
     */
    @Override
    public int[] getBrandableAttributes() {
      int[] result = null;
      try {
        result =
            new int[] {
              android.R.attr.background
            };
      }
      catch (ProfileRuntimeException e) {}
      return result;
    }

    /**
     * Called when a brandable attribute was found on the associated {@link SlidingShadow} and the
     * chosen theme.
     */
    @Override
    public void onBrandableAttributeValueFound(Context context, int attrValueType, Object attrValue) {
      switch (attrValueType) {
      case android.R.attr.background:
        try {
          if (attrValue instanceof Drawable) {
            setBackgroundDrawable((Drawable) attrValue);
          }
          else if (attrValue instanceof Integer) {
            setBackgroundColor(((Integer) attrValue).intValue());
          }
        }
        catch (ProfileRuntimeException e) {}
        break;
      default: // Nothing to do here!
        break;
      }
    }

    /**
     * Sets the background while keeping the current padding.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void setBackgroundDrawable(Drawable background) {
      try {
        // Setting a background can replace a view's padding with the drawable's own padding. The
        // current values are saved and reapplied afterwards.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        setPadding(left, top, right, bottom);
      }
      catch (ProfileRuntimeException e) {}
    }
  }

  /**
   * Defines the menu position on the layout. Can be {@link SideMenuPosition#LEFT},
   * {@link SideMenuPosition#RIGHT}, {@link SideMenuPosition#TOP} or
   * {@link SideMenuPosition#BOTTOM}.
   */
  public static class SideMenuPosition {

    /** The menu is to the left. */
    public static final int LEFT = -1;
    /** The menu is to the right. */
    public static final int RIGHT = -2;
    /** The menu is to the top. */
    public static final int TOP = -3;
    /** The menu is to the bottom. */
    public static final int BOTTOM = -4;
  }

  /**
   * The actual SideMenuHost {@link LayoutParams} used to set the SideMenu & SideMenuContent views.
   */
  public static class LayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Class constructor specifying the width & height.
     * 
     * @param width The width as required for MarginLayoutParams.MarginLayoutParams(int, int).
     * @param height The height as required for MarginLayoutParams.MarginLayoutParams(int, int).
     */
    public LayoutParams(int width, int height) {
      super(width, height);
    }

    /**
     * Class constructor specifying the context & attrs.
     * 
     * @param context The context to use.
     * @param attrs The attrs as required for MarginLayoutParams.MarginLayoutParams(Context,
     *        AttributeSet).
     */
    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    /**
     * Class constructor specifying the params.
     * 
     * @param params The params as required for MarginLayoutParams.MarginLayoutParams(LayoutParams).
     */
    public LayoutParams(ViewGroup.LayoutParams params) {
      super(params);
    }

    /**
     * Class constructor specifying the source params.
     * 
     * @param source The source as required for MarginLayoutParams.MarginLayoutParams(MarginLayoutParams).
     */
    public LayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
    }
  }

  /**
   * Defines a listener to be invoked when the state of the {@link SideMenu} changes.
   */
  public interface OnMenuStateChangedListener {

    /**
     * Called when the side menu state has changed.
     */
    void onSideMenuStateChanged();
  }
}
