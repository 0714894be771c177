/*
 * Adds a label of the current progress to the platform seek bar, drawn at the thumb's centre in a
 * band of padding added above or below the track. Styling is read once in the constructor from the
 * MSeekBar attributes. onDraw adds the label after the bar has drawn itself, so the label follows
 * the thumb as it moves.
 */
package com.cylevan.trolmasterapp.utils.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.cylevan.trolmasterapp.R;

/**
 * Seek bar that writes its value over the thumb, above it (textOrientation 0) or below it (1),
 * on the textBackground drawable when one is given.
 */
public class SeekRangeBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable textBackground;
    private final boolean textBelow;
    /**
     * Reused on every draw for the background's box, instead of a new Rect per frame.
     */
    private final Rect bounds = new Rect();

    public SeekRangeBar(Context context) {
        this(context, null);
    }

    public SeekRangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public SeekRangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MSeekBar);
        // Falls back to 12 sp when the attribute is missing.
        textPaint.setTextSize(a.getDimension(R.styleable.MSeekBar_textSize, 12 * getResources().getDisplayMetrics().scaledDensity));
        textPaint.setColor(a.getColor(R.styleable.MSeekBar_textColor, Color.WHITE));
        textBackground = a.getDrawable(R.styleable.MSeekBar_textBackground);
        // Any value other than 1 puts the label above.
        textBelow = a.getInt(R.styleable.MSeekBar_textOrientation, 0) == 1;
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Room for the value beside the track.
        int room = (int) (textPaint.getTextSize() * 2);
        // Padding grows by twice the text size on the label's side, pushing the track away from
        // it: 24 px text adds 48 px.
        setPadding(getPaddingLeft(), getPaddingTop() + (textBelow ? 0 : room), getPaddingRight(), getPaddingBottom() + (textBelow ? room : 0));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (thumb == null) {
            return;
        }
        String text = String.valueOf(getProgress());
        Rect thumbBounds = thumb.getBounds();
        // Thumb bounds are in the track's own coordinates, shifted by the left padding and the
        // thumb offset; undoing both gives the thumb's centre in view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + thumbBounds.centerX();
        float textHeight = textPaint.getTextSize();
        // This is the text baseline. Above the track it sits half a text height inside the added
        // band; below, it sits one and a half text heights past the bottom padding edge, inside
        // the band there.
        float y = textBelow ? getHeight() - getPaddingBottom() + textHeight * 1.5f : getPaddingTop() - textHeight * 0.5f;
        if (textBackground != null) {
            // The box is at least as wide as it is tall, plus a third of the text size on each
            // side: with 30 px text and a value 17 px wide, half is 15 + 10 = 25, so the box is 50
            // px wide and runs from 36 px above to 12 px below the baseline.
            float half = Math.max(textPaint.measureText(text), textHeight) / 2 + textHeight / 3;
            bounds.set((int) (x - half), (int) (y - textHeight * 1.2f), (int) (x + half), (int) (y + textHeight * 0.4f));
            textBackground.setBounds(bounds);
            textBackground.draw(canvas);
        }
        canvas.drawText(text, x, y, textPaint);
    }
}
