/*
 * Data binding mapper for the app module. It keeps an empty layout-id lookup, and getDependencies
 * returns the mappers of six library modules, in the order they are added.
 */
package com.quadelix.writingassistant.keyboard;

import databinder.BinderMapper;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {

  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public List<BinderMapper> getDependencies() {
    // The capacity of 6 matches the six mappers added below, so the list never grows.
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.translateall.DataBinderMapperImpl());
    result.add(new com.helper.ads.library.core.DataBinderMapperImpl());
    result.add(new lib.module.chat.DataBinderMapperImpl());
    result.add(new lib.module.conversation.DataBinderMapperImpl());
    result.add(new lib.module.translate.DataBinderMapperImpl());
    return result;
  }
}
