/*
 * Adapts a list of strings to a spinner, one inflated text row per position. The list is kept by
 * reference, not copied, so getCount and getView read it as it is at call time.
 */
package com.cylevan.trolmasterapp.adapter.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cylevan.trolmasterapp.databinding.SpinnerItemParametersBlackCloseBinding;

import java.util.List;

/**
 * The unit choices (such as m² and ft², or oz and g) of a closed shared logbook's outcome, one
 * text row each.
 */
public class LogbookDataParametersBlackCloseSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public LogbookDataParametersBlackCloseSpinnerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay tied to places in the list, not to the texts
        // in them.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new binding on each call and ignores the recycled view; attach is false so
        // the spinner adds the row itself.
        SpinnerItemParametersBlackCloseBinding binding = SpinnerItemParametersBlackCloseBinding.inflate(
                LayoutInflater.from(context), viewGroup, false);
        binding.tvSpinner.setText(list.get(i));
        return binding.getRoot();
    }
}
