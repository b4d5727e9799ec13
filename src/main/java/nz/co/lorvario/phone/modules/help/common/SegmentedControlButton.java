/*
 * Draws a radio button as one segment of a segmented control. It paints a background drawable
 * chosen by checked state and by the button's position in its parent RadioGroup, then paints the
 * label on top. onSizeChanged stores half the new width in cenW, and onDraw uses it as the x of
 * center-aligned text. super.onDraw is never called, so the standard radio indicator is not drawn.
 */
package nz.co.lorvario.phone.modules.help.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.AppRuntimeErrorD;

public class SegmentedControlButton extends RadioButton
{
  /**
   * Horizontal center in pixels, half the width from the last onSizeChanged; it is 0 until the
   * first size change.
   */
  private float cenW;


  public SegmentedControlButton(Context context) {
  super(context);
}

  public SegmentedControlButton(Context context, AttributeSet attrs) {
  super(context, attrs);
}

  public SegmentedControlButton(Context context, AttributeSet attrs, int defStyle)
          {
            super(context, attrs, defStyle);
          }

  @Override
  public void onDraw(Canvas canvas)
  {


	try {
		String text = getText().toString();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(getTextSize());
		// The width of "X" is added to half the height to set the text baseline: a height of 48
		// and an offset of 12 put it at 36.
		float offset = paint.measureText("X");		
		paint.setTextAlign(Paint.Align.CENTER);

		// A positive height from the style is applied with setHeight on every draw; 0 or a
		// negative layout value such as match_parent leaves the height unchanged.
		TypedArray a = getContext().obtainStyledAttributes( R.style.nativeSegmentedControl, new int[]{android.R.attr.height} );
		if (a != null && a.getIndexCount() > 0) {
		       int height = a.getLayoutDimension( 0, 0 );
		       if (height > 0)
		       {
		    	   setHeight(height);
		       }
		}
		if (a != null) {
			a.recycle();
		}

		if (isChecked())
		{
			Drawable drawable;
			// The cast requires a RadioGroup parent; index 0 takes the first-segment drawable and
			// every other index, middle ones too, takes the last-segment one.
			if (((RadioGroup)this.getParent()).indexOfChild(this) == 0)
			{
		      drawable = getResources().getDrawable(R.drawable.mfo_segmented_button_selected_first);
		    }
		    else
		    {
			  drawable = getResources().getDrawable(R.drawable.mfo_segmented_button_selected_last);
		    }
		      drawable.setBounds(0,0, getWidth(), getHeight());
		      drawable.draw(canvas);
		      paint.setColor(getResources().getColor(com.pridalia.zelle.R.color.vystar_white_color));			
		}
		else
		{
			Drawable drawable;
			if (((RadioGroup)this.getParent()).indexOfChild(this) == 0)
			{
		      drawable = getResources().getDrawable(R.drawable.mfo_segmented_button_unselected_first);
		    }
		    else
		    {
			  drawable = getResources().getDrawable(R.drawable.mfo_segmented_button_unselected_last);
		    }
		      drawable.setBounds(0,0, getWidth(), getHeight());
		      drawable.draw(canvas);
		      paint.setColor(getResources().getColor(com.pridalia.zelle.R.color.vystar_white_color));
		}
		// getHeight()/2 is integer division, so a height of 47 gives 23 before the offset is
		// added.
		float cenH2 = (getHeight()/2) + offset;
		// Text is drawn at the horizontal center remembered in onSizeChanged
		canvas.drawText(text, this.cenW, cenH2, paint);
	} catch (AppRuntimeErrorD e) {
	}

}
 
  
  @Override
  public void onSizeChanged(int xNew, int yNew, int xOld, int yOld){
	  try
	  {
	      super.onSizeChanged(xNew, yNew, xOld, yOld);
	      cenW = xNew * 0.5f; // Remember the horizontal center of the view
	  }   
	  catch(AppRuntimeErrorD ex)
	  {
		  //Nothing to do
	  }	  
  }
}
