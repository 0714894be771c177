/*
 * Keeps the items as strings in itemList, with selected pointing at the middle row and moveLen
 * holding the pixel offset of a drag in progress. onDraw places every row from these two, so each
 * change to either is followed by a redraw. The numeric setData overloads build a list and hand it
 * to setData(List), which goes through select to keep the old value. Touches add finger movement
 * to moveLen, and shiftRows turns each half row of it into a moveBy step that changes selected and
 * reports selecting. On release, settle slides the leftover offset back to zero, or a tap jumps
 * straight to the touched row.
 */
package com.cylevan.trolmasterapp.utils.wheelview;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Vertical picker wheel. The middle row is the selected item, drawn with the unit beside it.
 * Dragging moves the rows; each row passed reports selecting, and letting go settles on a row and
 * reports endSelect. Setting a new range keeps the selected value, pulled into the new range when
 * it lies outside. With withInputText, a tap on the middle row asks for the value by keyboard.
 */
public class WheelView extends View {

    /**
     * Row texts; select and the numeric overloads treat them as numbers wherever they parse.
     */
    private final List<String> itemList = new ArrayList<>();
    /**
     * Index of the middle row. It stays inside itemList when there are items, and is 0 when the
     * list is empty.
     */
    private int selected;
    /**
     * Pixel offset of all rows from their resting places, positive downwards. shiftRows keeps it
     * within half a row, and settle animates it back to 0.
     */
    private float moveLen;
    /**
     * Last finger y, so each move adds only its own distance to moveLen.
     */
    private float lastY;
    /**
     * Finger y at touch-down, and whether the finger has since moved beyond the touch slop from
     * it; a release without that counts as a tap.
     */
    private float downY;
    private boolean dragged;
    private ValueAnimator settleAnimator;
    private OnSelectListener onSelectListener;

    /**
     * Rows shown in the view's height; itemHeight divides by it.
     */
    private int itemNumber;
    private int normalTextColor;
    private int selectedTextColor;
    private float normalTextSize;
    private float selectedTextSize;
    private String textUnit;
    private float unitHeight;
    private int lineColor;
    private float lineHeight;
    private int maskDarkColor;
    private int maskLightColor;
    private boolean isCyclic;
    private boolean isEnable;
    private boolean withInputText;
    private int inputTextColor;
    private int inputType;
    private Drawable inputBackground;
    private String inputTextHint;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        // Each style value is read from its own attribute first, then from a wheel_-prefixed
        // alternative, and only then from the built-in default.
        itemNumber = a.getInt(R.styleable.WheelView_itemNumber, a.getInt(R.styleable.WheelView_wheel_visibleItemCount, 5));
        normalTextColor = a.getColor(R.styleable.WheelView_normalTextColor, a.getColor(R.styleable.WheelView_wheel_itemTextColor, Color.GRAY));
        selectedTextColor = a.getColor(R.styleable.WheelView_selectedTextColor, a.getColor(R.styleable.WheelView_wheel_itemTextColorSelected, Color.WHITE));
        normalTextSize = a.getDimension(R.styleable.WheelView_normalTextSize, a.getDimension(R.styleable.WheelView_wheel_itemTextSize, sp(14)));
        selectedTextSize = a.getDimension(R.styleable.WheelView_selectedTextSize, a.getDimension(R.styleable.WheelView_wheel_itemTextSizeSelected, sp(20)));
        textUnit = a.getString(R.styleable.WheelView_textUnit);
        unitHeight = a.getDimension(R.styleable.WheelView_unitHeight, 0);
        lineColor = a.getColor(R.styleable.WheelView_lineColor, a.getColor(R.styleable.WheelView_wheel_indicatorColor, Color.TRANSPARENT));
        lineHeight = a.getDimension(R.styleable.WheelView_lineHeight, a.getDimension(R.styleable.WheelView_wheel_indicatorSize, 1));
        maskDarkColor = a.getColor(R.styleable.WheelView_maskDarkColor, Color.TRANSPARENT);
        maskLightColor = a.getColor(R.styleable.WheelView_maskLightColor, Color.TRANSPARENT);
        isCyclic = a.getBoolean(R.styleable.WheelView_isCyclic, a.getBoolean(R.styleable.WheelView_wheel_cyclicEnabled, false));
        isEnable = a.getBoolean(R.styleable.WheelView_isEnable, true);
        withInputText = a.getBoolean(R.styleable.WheelView_withInputText, false);
        // Follows the selected text colour read above when no input colour is given.
        inputTextColor = a.getColor(R.styleable.WheelView_inputTextColor, selectedTextColor);
        inputType = a.getInt(R.styleable.WheelView_android_inputType, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputBackground = a.getDrawable(R.styleable.WheelView_inputBackground);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Whole numbers from min to max (both included) every step.
     */
    public void setData(int min, int max, int step) {
        List<String> list = new ArrayList<>();
        // A step of 0 or less gives an empty list: (0, 10, 5) gives "0", "5", "10", and (0, 9, 5)
        // gives "0", "5".
        for (int v = min; v <= max && step > 0; v += step) {
            list.add(String.valueOf(v));
        }
        setData(list);
    }

    /**
     * Decimal numbers from min to max every step, with one decimal: (0, 1, 0.5f) gives "0.0",
     * "0.5", "1.0".
     */
    public void setData(float min, float max, float step) {
        List<String> list = new ArrayList<>();
        // Each value comes from min and its index rather than a running sum, so rounding errors do
        // not build up. The count is rounded to the nearest whole step, and a step of 0 or less
        // gives -1 and so no items.
        int count = step > 0 ? Math.round((max - min) / step) : -1;
        for (int i = 0; i <= count; i++) {
            list.add(String.format(Locale.US, "%.1f", min + i * step));
        }
        setData(list);
    }

    /**
     * Whole numbers from min to max every step, leaving out the value except.
     */
    public void setData(int min, int max, int step, String except) {
        List<String> list = new ArrayList<>();
        for (int v = min; v <= max && step > 0; v += step) {
            // Compared as text; a null except removes nothing.
            if (!String.valueOf(v).equals(except)) {
                list.add(String.valueOf(v));
            }
        }
        setData(list);
    }

    /**
     * An off value followed by the dimming levels of a HID lamp, which dims no lower than 50:
     * ("0", 53) gives "0", "50", "51", "52".
     */
    public void setData(String off, int max) {
        List<String> list = new ArrayList<>();
        list.add(off);
        // A max of 50 or less gives the off value alone.
        for (int v = 50; v < max; v++) {
            list.add(String.valueOf(v));
        }
        setData(list);
    }

    public void setData(List<String> list) {
        // Read before the list is cleared; it is "" when the list was empty.
        String old = getSelectedText();
        itemList.clear();
        // The entries are copied, so later changes to the passed list do not reach the wheel.
        itemList.addAll(list);
        // Reset first so selected is in range for the new list when select finds no match; a
        // non-numeric old value then ends on the first item.
        selected = 0;
        select(old);
        invalidate();
    }

    /**
     * Two-digit numbers for clock wheels: (0, 59, 1) gives "00" to "59".
     */
    public void setDate(int min, int max, int step) {
        List<String> list = new ArrayList<>();
        for (int v = min; v <= max && step > 0; v += step) {
            // Zero-padded to two digits: 5 becomes "05".
            list.add(String.format(Locale.US, "%02d", v));
        }
        setData(list);
    }

    public void refreshData(int min, int max, int step) {
        setData(min, max, step);
    }

    public void refreshData(float min, float max, float step) {
        setData(min, max, step);
    }

    public void refreshGCSData(int min, int max, int step) {
        setData(min, max, step);
    }

    /**
     * New range with text selected in it.
     */
    public void refreshGCSData(int min, int max, int step, String text) {
        setData(min, max, step);
        // Applied after setData, so text wins over the kept old value whenever it matches an item
        // or is a number.
        setDefaultText(text);
    }

    public void setDefaultText(String text) {
        select(text);
        invalidate();
    }

    public void setDefaultTextString(String text) {
        setDefaultText(text);
    }

    public void setDefaultIndex(String text) {
        setDefaultText(text);
    }

    public void setDefault(int index) {
        // Out-of-range indexes are ignored, and no listener is called.
        if (index >= 0 && index < itemList.size()) {
            selected = index;
            invalidate();
        }
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        // Returns "" instead of failing when the list is empty.
        return itemList.isEmpty() ? "" : itemList.get(selected);
    }

    public void setTextUnit(String textUnit) {
        this.textUnit = textUnit;
        invalidate();
    }

    public void setTextColor(int color) {
        // Only the middle row's colour changes; the other rows keep normalTextColor.
        selectedTextColor = color;
        invalidate();
    }

    /**
     * This and the following input settings take effect the next time the keyboard dialog opens.
     */
    public void setInputTextColor(int color) {
        inputTextColor = color;
    }

    public void setInputTextBackground(Drawable drawable) {
        inputBackground = drawable;
    }

    public void setInputTextHint(String hint) {
        inputTextHint = hint;
    }

    public void setWithInputText(boolean withInputText) {
        this.withInputText = withInputText;
    }

    public void setItemNumber(int itemNumber) {
        // Kept at least 1 because itemHeight divides by it; a new layout is requested because
        // onMeasure derives the height from it.
        this.itemNumber = Math.max(1, itemNumber);
        requestLayout();
        invalidate();
    }

    /**
     * Selects the item equal to text; otherwise, for a number, the item nearest to it (so a value
     * beyond the range lands on its end). Other text leaves the selection as it is.
     */
    private void select(String text) {
        int i = itemList.indexOf(text);
        if (i >= 0) {
            selected = i;
            return;
        }
        Double value = number(text);
        if (value == null) {
            return;
        }
        // With no exact match, the nearest number wins and ties keep the earlier item: with items
        // "0", "5", "10", the text "12" selects "10", and "7.5" selects "5". Items that are not
        // numbers are skipped, and a list with no numbers leaves the selection unchanged.
        double best = Double.MAX_VALUE;
        for (int k = 0; k < itemList.size(); k++) {
            Double item = number(itemList.get(k));
            if (item != null && Math.abs(item - value) < best) {
                best = Math.abs(item - value);
                selected = k;
            }
        }
    }

    private static Double number(String text) {
        try {
            // Surrounding blanks are ignored; null or unparseable text gives null instead of
            // throwing.
            return text == null ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private float itemHeight() {
        // A fixed unitHeight wins. Once laid out, the height is split evenly among itemNumber rows
        // (500 px and 5 rows give 100 px); before layout it falls back to twice the selected text
        // size.
        return unitHeight > 0 ? unitHeight : getHeight() > 0 ? (float) getHeight() / itemNumber : selectedTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemNumber rows of the fixed or fallback row height, and a width four times the
        // selected text size above the minimum.
        int wantedHeight = (int) ((unitHeight > 0 ? unitHeight : selectedTextSize * 2) * itemNumber);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth() + (int) (selectedTextSize * 4), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One row more than half the visible count on each side, so rows sliding in at the edges
        // are drawn during a drag: itemNumber 5 draws rows -3 to 3.
        int half = itemNumber / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (isCyclic && !itemList.isEmpty()) {
                // floorMod also wraps values below zero: with 10 items, index -1 becomes 9.
                index = Math.floorMod(index, itemList.size());
            } else if (index < 0 || index >= itemList.size()) {
                continue;
            }
            float y = centerY + i * h + moveLen;
            // 0 at the centre and 1 at half × h from it; it drives the fade.
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * half));
            // Text shrinks linearly from the selected size at the centre to the normal size one
            // row away, and stays normal beyond that.
            paint.setTextSize(selectedTextSize - (selectedTextSize - normalTextSize) * Math.min(1f, Math.abs(y - centerY) / h));
            paint.setColor(Math.abs(y - centerY) < h / 2 ? selectedTextColor : normalTextColor);
            // Alpha falls to 30% at full distance: with h at 100 px and half at 3, a row 150 px
            // from the centre has distance 0.5 and alpha 165.
            paint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting the average of ascent and descent centres the
            // glyphs vertically on y.
            float baseline = y - (fm.ascent + fm.descent) / 2;
            String text = itemList.get(index);
            canvas.drawText(text, centerX, baseline, paint);
            // Row 0 is the selected item, so its unit moves with it during a drag.
            if (i == 0 && textUnit != null && !textUnit.isEmpty()) {
                // Measured at this row's size, before the paint switches to the unit's size.
                float textWidth = paint.measureText(text);
                paint.setTextSize(normalTextSize);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(textUnit, centerX + textWidth / 2 + sp(4), baseline, paint);
                // The paint is shared, so centre alignment must be restored for the rows that
                // follow.
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
        paint.setAlpha(255);
        // Masks are drawn over the rows, so a translucent colour tints them; the defaults are
        // transparent.
        paint.setColor(maskDarkColor);
        canvas.drawRect(0, 0, getWidth(), centerY - h / 2, paint);
        canvas.drawRect(0, centerY + h / 2, getWidth(), getHeight(), paint);
        paint.setColor(maskLightColor);
        canvas.drawRect(0, centerY - h / 2, getWidth(), centerY + h / 2, paint);
        paint.setColor(lineColor);
        // Each line is lineHeight thick and centred on one edge of the middle row.
        canvas.drawRect(0, centerY - h / 2 - lineHeight / 2, getWidth(), centerY - h / 2 + lineHeight / 2, paint);
        canvas.drawRect(0, centerY + h / 2 - lineHeight / 2, getWidth(), centerY + h / 2 + lineHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here means no later events of this gesture come to the view.
        if (!isEnable || !isEnabled() || itemList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    // Stops a running settle so it cannot overwrite moveLen while the new drag
                    // writes it.
                    settleAnimator.cancel();
                }
                disallowParentIntercept(true);
                lastY = downY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                // Moves inside the slop still shift the rows; the slop only decides between tap
                // and drag.
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                shiftRows();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowParentIntercept(false);
                if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                    moveLen = 0;
                    invalidate();
                    // A tap jumps straight to the touched row. With a 500 px view and 100 px rows,
                    // a tap at y 390 is 140 px below the centre, rounds to 1 and selects the next
                    // item; a tap at y 60 rounds -1.9 to -2.
                    float offset = event.getY() - getHeight() / 2f;
                    int rows = Math.round(offset / itemHeight());
                    // Tapping the middle row opens the dialog only when withInputText is set;
                    // otherwise the tap does nothing.
                    if (rows == 0 && withInputText) {
                        askInput();
                    } else if (rows != 0) {
                        // selecting fires once for the whole jump, then endSelect follows.
                        moveBy(rows);
                        notifyEnd();
                    }
                    return true;
                }
                // Reached after a drag and on any cancel, so endSelect also fires on a cancel.
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A drag of more than half a row passes on to the next row; at the ends of a non-cyclic wheel
     * the rows stop.
     */
    private void shiftRows() {
        float h = itemHeight();
        // Rows pushed down by more than half a row bring the item above into the middle: with h at
        // 100, moveLen 130 becomes 30 and selected drops by 1. The loops handle fast moves that
        // cover several rows in one event.
        while (moveLen > h / 2 && (isCyclic || selected > 0)) {
            moveLen -= h;
            moveBy(-1);
        }
        while (moveLen < -h / 2 && (isCyclic || selected < itemList.size() - 1)) {
            moveLen += h;
            moveBy(1);
        }
        // At the ends of a non-cyclic list the offset is capped at half a row, so the first or
        // last item cannot be pulled further from the middle.
        if (!isCyclic) {
            if (selected == 0) {
                moveLen = Math.min(moveLen, h / 2);
            }
            if (selected == itemList.size() - 1) {
                moveLen = Math.max(moveLen, -h / 2);
            }
        }
    }

    private void moveBy(int rows) {
        int index = selected + rows;
        // Wraps on a cyclic wheel and clamps otherwise; selecting fires even when the clamp leaves
        // the item unchanged.
        selected = isCyclic ? Math.floorMod(index, itemList.size()) : Math.max(0, Math.min(itemList.size() - 1, index));
        if (onSelectListener != null) {
            onSelectListener.selecting(getId(), getSelectedText());
        }
        invalidate();
    }

    private void settle() {
        // The offset is at most half a row by now, so the middle item is already final and the
        // animation only slides it back into place.
        settleAnimator = ValueAnimator.ofFloat(moveLen, 0);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            moveLen = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        // endSelect fires as the animation starts, not when it ends.
        notifyEnd();
    }

    private void notifyEnd() {
        if (onSelectListener != null) {
            onSelectListener.endSelect(getId(), getSelectedText());
        }
    }

    private void askInput() {
        EditText editText = new EditText(getContext());
        // The dialog and its field are built anew on each tap, starting from the current item's
        // text.
        editText.setInputType(inputType);
        editText.setTextColor(inputTextColor);
        editText.setHint(inputTextHint);
        editText.setText(getSelectedText());
        if (inputBackground != null) {
            editText.setBackground(inputBackground);
        }
        new AlertDialog.Builder(getContext())
                .setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Accepts any number or an exact item. setDefaultText then picks the nearest
                    // item, so 999 on a 0 to 100 wheel selects "100". Other text is ignored, and
                    // only endSelect fires, not selecting.
                    if (number(editText.getText().toString()) != null || itemList.contains(editText.getText().toString())) {
                        setDefaultText(editText.getText().toString());
                        notifyEnd();
                    }
                })
                .show();
    }

    private float sp(float value) {
        // Converts sp to pixels with the current display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private void disallowParentIntercept(boolean disallow) {
        // Stops a scrolling parent from taking the gesture while the wheel is held; cleared again
        // on release.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
