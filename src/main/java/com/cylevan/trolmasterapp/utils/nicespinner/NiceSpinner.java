/*
 * Reads every styled attribute once in the constructor, styles the text and the end arrow, and
 * builds one modal ListPopupWindow anchored to the view. The popup's adapter, its item click
 * listener and the view's own click listener all read the entries field at the moment they run, so
 * they agree on count and order. With no entries given, the view keeps its XML text and a tap does
 * nothing.
 */
package com.cylevan.trolmasterapp.utils.nicespinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.graphics.drawable.DrawableCompat;

import com.cylevan.trolmasterapp.R;

/**
 * Spinner drawn as a text with an arrow. A tap opens the entries in a drop-down list under it;
 * picking one shows it and closes the list.
 */
public class NiceSpinner extends AppCompatTextView {
    private final ListPopupWindow popup;
    /**
     * Empty until the XML supplies entries, which makes getCount return 0.
     */
    private CharSequence[] entries = new CharSequence[0];

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceSpinner);
        // Null when the attribute is absent; this is handled where entries is set below.
        CharSequence[] values = a.getTextArray(R.styleable.NiceSpinner_entries);
        // Defaults to the current text colour, so leaving textTint out changes nothing.
        int textTint = a.getColor(R.styleable.NiceSpinner_textTint, getCurrentTextColor());
        int background = a.getResourceId(R.styleable.NiceSpinner_backgroundSelector, 0);
        boolean hideArrow = a.getBoolean(R.styleable.NiceSpinner_hideArrow, false);
        Drawable arrow = a.getDrawable(R.styleable.NiceSpinner_arrowDrawable);
        // Integer.MAX_VALUE marks that no arrowTint was given; it is checked before tinting.
        int arrowTint = a.getColor(R.styleable.NiceSpinner_arrowTint, Integer.MAX_VALUE);
        // The values 0, 1 and 2 map to start, center and end in textGravity below; any other value
        // falls back to start.
        int alignment = a.getInt(R.styleable.NiceSpinner_popupTextAlignment, 0);
        int paddingBottom = a.getDimensionPixelSize(R.styleable.NiceSpinner_dropDownListPaddingBottom, 0);
        a.recycle();

        setTextColor(textTint);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        if (background != 0) {
            setBackgroundResource(background);
        }
        if (!hideArrow && arrow != null) {
            // Mutating before tinting keeps the tint from reaching other users of the same
            // drawable resource.
            arrow = DrawableCompat.wrap(arrow.mutate());
            if (arrowTint != Integer.MAX_VALUE) {
                DrawableCompat.setTintList(arrow, ColorStateList.valueOf(arrowTint));
            }
            // The relative end slot puts the arrow on the right in left-to-right layouts and on
            // the left in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null);
        }

        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes entries directly, matching getCount and getItem below.
            setText(entries[position]);
            popup.dismiss();
        });
        int textGravity = alignment == 1 ? Gravity.CENTER : alignment == 2 ? Gravity.END : Gravity.START;
        popup.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(textGravity | Gravity.CENTER_VERTICAL);
                // The tag keeps the row's first bottom padding, so a recycled row that was once
                // the last one goes back to it. With a base of 8 and paddingBottom 24, the last
                // row gets 24, and the same view reused for row 0 gets 8 again.
                if (view.getTag() == null) {
                    view.setTag(view.getPaddingBottom());
                }
                int basePaddingBottom = (Integer) view.getTag();
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                        position == getCount() - 1 ? paddingBottom : basePaddingBottom);
                return view;
            }

            @Override
            public int getCount() {
                // The count comes from entries, not from the adapter's own list, which stays
                // empty.
                return entries.length;
            }

            @Override
            public CharSequence getItem(int position) {
                // ArrayAdapter's getView takes each row's text from getItem, so the rows show
                // entries.
                return entries[position];
            }
        });
        if (values != null && values.length > 0) {
            entries = values;
            setText(entries[0]);
        }
        setOnClickListener(v -> {
            // No popup is shown for an empty list.
            if (entries.length > 0) {
                popup.show();
            }
        });
    }
}
