/*
 * Connects HomeFragment's twenty-two view fields to the views of its inflated layout and clears
 * them again on unbind. The constructor looks up each id once in the source view and requires it
 * to exist with the stated type. A layout that lacks any of these ids therefore fails when binding
 * rather than on first use. unbind releases the fragment reference before nulling the same fields,
 * and a second call throws.
 */
package com.zalmerix.exhibition.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.QRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // etSearchHome only has to be a TextView, so either an EditText or a plain TextView in the
    // layout satisfies the lookup.
    target.etSearchHome = Utils.findRequiredViewAsType(source, R.id.et_search_home, "field 'etSearchHome'", TextView.class);
    target.clSearchBg = Utils.findRequiredViewAsType(source, R.id.cl_search_bg, "field 'clSearchBg'", ConstraintLayout.class);
    target.ivEnZh = Utils.findRequiredViewAsType(source, R.id.iv_en_zh, "field 'ivEnZh'", ImageView.class);
    target.ivAddHome = Utils.findRequiredViewAsType(source, R.id.iv_add_home, "field 'ivAddHome'", ImageView.class);
    target.clTopSearch = Utils.findRequiredViewAsType(source, R.id.cl_top_search, "field 'clTopSearch'", ConstraintLayout.class);
    // banner must be an instance of the Banner class; a generic view with this id fails the type
    // check.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvFunctionCategory = Utils.findRequiredViewAsType(source, R.id.rv_function_category, "field 'rvFunctionCategory'", RecyclerView.class);
    target.llTopview = Utils.findRequiredViewAsType(source, R.id.ll_topview, "field 'llTopview'", LinearLayout.class);
    // Two separate TabLayouts, tablayoutGoods and tablayoutGoods2, are bound, each to its own id.
    target.tablayoutGoods = Utils.findRequiredViewAsType(source, R.id.tablayout_goods, "field 'tablayoutGoods'", TabLayout.class);
    target.rvHomegoods = Utils.findRequiredViewAsType(source, R.id.rv_homegoods, "field 'rvHomegoods'", RecyclerView.class);
    // The NestedScrollView and the SmartRefreshLayout are bound as those concrete types, so the
    // layout must use those classes.
    target.nscrollviewHome = Utils.findRequiredViewAsType(source, R.id.nscrollview_home, "field 'nscrollviewHome'", NestedScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tablayoutGoods2 = Utils.findRequiredViewAsType(source, R.id.tablayout_goods2, "field 'tablayoutGoods2'", TabLayout.class);
    target.rvDigitalExhibition = Utils.findRequiredViewAsType(source, R.id.rv_digital_exhibition, "field 'rvDigitalExhibition'", RecyclerView.class);
    target.ivMoreDigital = Utils.findRequiredViewAsType(source, R.id.iv_more_digital, "field 'ivMoreDigital'", ImageView.class);
    target.ivMoreNegotiation = Utils.findRequiredViewAsType(source, R.id.iv_more_negotiation, "field 'ivMoreNegotiation'", ImageView.class);
    // This list is typed as QRecyclerView rather than RecyclerView, so a plain RecyclerView under
    // this id would fail the type check.
    target.rvExhibitorNegotiation = Utils.findRequiredViewAsType(source, R.id.rv_exhibitor_negotiation, "field 'rvExhibitorNegotiation'", QRecyclerView.class);
    // The loading overlay needs both the AVLoadingIndicatorView and its ConstraintLayout container
    // to be present.
    target.avvLoading = Utils.findRequiredViewAsType(source, R.id.avv_loading, "field 'avvLoading'", AVLoadingIndicatorView.class);
    target.clLoading = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoading'", ConstraintLayout.class);
    target.tvFlagDigital = Utils.findRequiredViewAsType(source, R.id.tv_flag_digital, "field 'tvFlagDigital'", TextView.class);
    // The spelling nogotiation must match exactly in the fragment field, the layout id and here.
    target.tvFlagNogotiation = Utils.findRequiredViewAsType(source, R.id.tv_flag_nogotiation, "field 'tvFlagNogotiation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The null check makes unbind single-use; once it has run, the fragment holds none of these
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.etSearchHome = null;
    target.clSearchBg = null;
    target.ivEnZh = null;
    target.ivAddHome = null;
    target.clTopSearch = null;
    target.banner = null;
    target.rvFunctionCategory = null;
    target.llTopview = null;
    target.tablayoutGoods = null;
    target.rvHomegoods = null;
    target.nscrollviewHome = null;
    target.refreshlayout = null;
    target.tablayoutGoods2 = null;
    target.rvDigitalExhibition = null;
    target.ivMoreDigital = null;
    target.ivMoreNegotiation = null;
    target.rvExhibitorNegotiation = null;
    target.avvLoading = null;
    target.clLoading = null;
    target.tvFlagDigital = null;
    target.tvFlagNogotiation = null;
  }
}
