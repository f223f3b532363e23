/*
 * Draws three equal cells side by side and turns taps into a state from -1 to 1. All paths share
 * the state field: setState clamps and stores it, and onDraw fills the cell at index state + 1.
 * onTouchEvent picks a cell from the tap position, stores it through setState and then calls the
 * listener. Stroke width, text size and height scale with screen density.
 */
package uicomponents.threestateswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A switch of three cells, left to right: strobe (-1), off (0) and on (1). The cell of the
 * current state is filled. A tap on a cell selects it and tells the listener.
 */
public final class ThreeStateSwitch extends View {

   public interface StateListener {
      void onStateChanged(int state);
   }

   /**
    * Both arrays are indexed by state + 1, so they must stay in strobe, off, on order.
    */
   private static final String[] WORDS = {"STROBE", "OFF", "ON"};
   private static final int[] FILLS = {0xFFFFB300, 0xFF757575, 0xFF43A047};

   public StateListener listener;

   private int state = 0;
   private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

   public ThreeStateSwitch(Context context, AttributeSet attrs) {
      super(context, attrs);
      float density = getResources().getDisplayMetrics().density;
      frame.setStyle(Paint.Style.STROKE);
      frame.setStrokeWidth(2 * density);
      frame.setColor(0xFF9E9E9E);
      text.setTextAlign(Paint.Align.CENTER);
      text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
      setClickable(true);
   }

   public int getState() {
      return state;
   }

   // Sets the state without telling the listener; the switch is redrawn at once either way.
   public void setState(int state, boolean animate) {
      // Clamping keeps state + 1 within 0 to 2; for example, 5 becomes 1 and -3 becomes -1.
      this.state = Math.max(-1, Math.min(1, state));
      invalidate();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // 56 dp, e.g. 112 px at density 2; resolveSize lets an exact or smaller limit from the
      // parent win.
      int height = (int) (56 * getResources().getDisplayMetrics().density);
      setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec));
   }

   @Override
   protected void onDraw(Canvas canvas) {
      float cell = getWidth() / 3f;
      float inset = frame.getStrokeWidth() / 2;
      for (int i = 0; i < 3; i++) {
         boolean current = i == state + 1;
         if (current) {
            fill.setColor(FILLS[i]);
            canvas.drawRect(i * cell + inset, inset, (i + 1) * cell - inset, getHeight() - inset, fill);
         }
         canvas.drawRect(i * cell + inset, inset, (i + 1) * cell - inset, getHeight() - inset, frame);
         text.setColor(current ? 0xFFFFFFFF : 0xFF9E9E9E);
         text.setFakeBoldText(current);
         canvas.drawText(WORDS[i], i * cell + cell / 2, getHeight() / 2f - (text.ascent() + text.descent()) / 2, text);
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (!isEnabled()) {
         return false;
      }
      if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
         // Scales tap x to a cell index: x = 250 in a 300 px view gives 2, which is state 1. Taps
         // past either edge are clamped to 0 or 2.
         int cell = (int) (event.getX() * 3 / getWidth());
         setState(Math.max(0, Math.min(2, cell)) - 1, true);
         performClick();
         if (listener != null) {
            listener.onStateChanged(state);
         }
      }
      // Returning true for every event claims the gesture, so the ACTION_UP that selects a cell is
      // delivered.
      return true;
   }
}
