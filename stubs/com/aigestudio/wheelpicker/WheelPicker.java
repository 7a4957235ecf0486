// Stand-in for the WheelPicker view (com.aigestudio.wheelpicker, not served): shows the current item
// with its neighbours above and below; a vertical drag moves the current item one per row height, and
// the listener hears the new position when the finger lifts. Items may come from the layout attribute
// app:wheel_data (a string array), if the app declares that attr.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelPicker extends View {
    /**
     * Only three rows are drawn here, while the library's wheel_visible_item_count defaults to
     * seven.
     */
    private static final int VISIBLE_ITEMS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList<>();
    private int currentItemPosition;
    private OnItemSelectedListener listener;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        int dataAttr = getResources().getIdentifier("wheel_data", "attr", context.getPackageName());
        if (attrs != null && dataAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{dataAttr});
            CharSequence[] items = a.getTextArray(0);
            if (items != null) data = new ArrayList<>(Arrays.asList(items));
            a.recycle();
        }
    }

    public List getData() {
        return data;
    }

    /** Keeps the current position, moved back to the last item when the new list is shorter. */
    public void setData(List data) {
        this.data = data;
        setCurrent(currentItemPosition);
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return currentItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setCurrent(position);
        invalidate();
    }

    /**
     * Current and selected positions share one field in this stub; in the library the selected one
     * changes only through setSelectedItemPosition or setData, while the current one follows
     * scrolling.
     */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void setCurrent(int position) {
        currentItemPosition = data.isEmpty() ? Math.max(0, position)
                : Math.max(0, Math.min(position, data.size() - 1));
    }

    private float rowHeight() {
        return paint.getTextSize() * 1.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int position = currentItemPosition + offset;
            if (position < 0 || position >= data.size()) continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    centerY + offset * rowHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                downPosition = currentItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                setCurrent(downPosition + Math.round((downY - event.getY()) / rowHeight()));
                invalidate();
                return true;
            // The listener hears the new position as soon as the finger lifts, with no fling or
            // settling scroll, whereas the library reports once its scroller has come to rest.
            case MotionEvent.ACTION_UP:
                if (currentItemPosition != downPosition && listener != null && !data.isEmpty()) {
                    listener.onItemSelected(this, data.get(currentItemPosition), currentItemPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
