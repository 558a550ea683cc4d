/*
 * Data-binding mapper that maps no layouts of its own. Both binder lookups and BR-id conversion
 * return null, and tag lookup returns 0. The only real output is the list of five dependency
 * mappers, taken from the base adapters, ads, chat, conversation and translate modules, which the
 * data-binding runtime can query instead.
 */
package com.example.translateall;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity zero and never filled here.
   */
  public static final SparseIntArray ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null means no binding exists for this layout id in this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0, meaning no layout, for every tag, including null or unknown ones.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, and the list keeps the order in which they
    // are added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.helper.ads.library.core.DataBinderMapperImpl());
    result.add(new lib.module.chat.DataBinderMapperImpl());
    result.add(new lib.module.conversation.DataBinderMapperImpl());
    result.add(new lib.module.translate.DataBinderMapperImpl());
    return result;
  }
}
