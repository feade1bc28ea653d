/*
 * Acts as a data-binding mapper that has no layouts of its own, so every binder lookup here
 * returns null. collectDependencies hands back two other mappers, so requests are served through
 * them. getLayoutId resolves tag strings through the table in RateBrLookup rather than through the
 * local layoutIds array.
 */
package com.cyrilix;

import ratelookup.RateBrLookup;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * layoutIds is empty, so both getDataBinder forms only ever return null. A tag is never read
 * because get yields 0 for every id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(0);
    }


    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below, and they are returned in this
        // order.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.github.lanvotor.DataBinderMapperImpl());
        return result;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null here before views[0] could be indexed and throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null or unknown tag maps to 0.
        Integer tmpVal = RateBrLookup.layoutIds.get(tag);
        // A missing tag makes the map return null, so the null check is needed before unboxing, or
        // a NullPointerException would follow.
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public final String convertBrIdToString(int localId) {
        // No local id has a name here, so every id converts to null.
        return null;
    }
}
