/*
 * Connects a product-detail screen to its layout using the ButterKnife library. The binding
 * constructor looks up each view by resource id, stores it in a field of the
 * NewGoodsDetailActivity, and attaches one debounced click listener to each of eight clickable
 * views. All eight listeners call the same target.onViewClicked(View), so that method must tell
 * the clicks apart by the view it receives. unbind() reverses this by clearing the activity's view
 * fields and detaching the listeners. It may run only once per binding.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.MyWebView;
import com.youth.banner.Banner;

/**
 * Holds the state needed to undo a binding: the activity and every view that got a click listener.
 */
public class NewGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind(), and that null is how a
   * second unbind() call is detected.
   */
  private NewGoodsDetailActivity target;

  /**
   * Each of the eight ...ClickView fields keeps the view that received a click listener, so
   * unbind() can remove that listener. The activity's own fields are cleared before the listeners
   * are removed, so these fields hold the only remaining references at that point.
   */
  private View tab1ClickView;

  private View tab2ClickView;

  private View tab3ClickView;

  private View videoClickView;

  private View imgClickView;

  private View parameterClickView;

  private View chooseServiceClickView;

  private View requestPriceClickView;

  /**
   * Binds against the window's decor view. The activity's content view must already be set, or
   * every required lookup below fails.
   */
  public NewGoodsDetailActivity_ViewBinding(NewGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order the views are listed. A missing or mistyped view throws partway through,
   * and the fields already assigned stay set on the target.
   */
  public NewGoodsDetailActivity_ViewBinding(final NewGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The field name and the resource id differ here: iv is whatever view carries the id video. A
    // layout change to that id affects this field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.video, "field 'iv'", ImageView.class);
    target.llTag1 = Utils.findRequiredViewAsType(source, R.id.ll_tag1, "field 'llTag1'", LinearLayout.class);
    target.llTag2 = Utils.findRequiredViewAsType(source, R.id.ll_tag2, "field 'llTag2'", LinearLayout.class);
    // findRequiredView returns a plain View with no type check. Elements like vTop, the tab lines
    // and lineBottom can therefore be any widget class in the layout.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // Clickable views are fetched first as a plain View, then cast to their field type. The same
    // reference is both stored on the target and given the listener. The longer description names
    // both the field and the method, so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'llTab1' and method 'onViewClicked'");
    // castView fails with the field description if the view with id ll_tab1 is not a LinearLayout.
    target.llTab1 = Utils.castView(view, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    // Saved before the listener is attached so unbind() can detach exactly this listener later.
    tab1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs. A fast double
    // tap therefore calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onViewClicked can branch on its id. Tab
        // 1, tab 2, tab 3, video, image, parameter, choose-service and request-price all arrive at
        // this one method.
        target.onViewClicked(v);
      }
    });
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'llTab3' and method 'onViewClicked'");
    target.llTab3 = Utils.castView(view, R.id.ll_tab3, "field 'llTab3'", LinearLayout.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTablayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout, "field 'llTablayout'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lineTab1 = Utils.findRequiredView(source, R.id.line_tab1, "field 'lineTab1'");
    target.lineTab2 = Utils.findRequiredView(source, R.id.line_tab2, "field 'lineTab2'");
    target.lineTab3 = Utils.findRequiredView(source, R.id.line_tab3, "field 'lineTab3'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    // llVideo and llImg are clickable, while their containers clVideo and clImg are bound only as
    // fields. Taps on the containers outside these views reach no listener set here.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg' and method 'onViewClicked'");
    target.llImg = Utils.castView(view, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvBuyers = Utils.findRequiredViewAsType(source, R.id.tv_buyers, "field 'tvBuyers'", TextView.class);
    target.tvNoprice = Utils.findRequiredViewAsType(source, R.id.tv_noprice, "field 'tvNoprice'", TextView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.clHasprice = Utils.findRequiredViewAsType(source, R.id.cl_hasprice, "field 'clHasprice'", ConstraintLayout.class);
    target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
    target.tvTagMarket = Utils.findRequiredViewAsType(source, R.id.tv_tag_market, "field 'tvTagMarket'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.clMarket = Utils.findRequiredViewAsType(source, R.id.cl_market, "field 'clMarket'", ConstraintLayout.class);
    target.tvTagParameter = Utils.findRequiredViewAsType(source, R.id.tv_tag_parameter, "field 'tvTagParameter'", TextView.class);
    target.rvParameter = Utils.findRequiredViewAsType(source, R.id.rv_parameter, "field 'rvParameter'", RecyclerView.class);
    // The whole clParameter container is the click target here, not just its label or list. A tap
    // anywhere inside it that a child does not consume reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_parameter, "field 'clParameter' and method 'onViewClicked'");
    target.clParameter = Utils.castView(view, R.id.cl_parameter, "field 'clParameter'", ConstraintLayout.class);
    parameterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivComapny = Utils.findRequiredViewAsType(source, R.id.iv_comapny, "field 'ivComapny'", ImageView.class);
    target.ivMoreCompany = Utils.findRequiredViewAsType(source, R.id.iv_more_company, "field 'ivMoreCompany'", ImageView.class);
    target.llMoreCompany = Utils.findRequiredViewAsType(source, R.id.ll_more_company, "field 'llMoreCompany'", LinearLayout.class);
    target.tvNameCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_company, "field 'tvNameCompany'", TextView.class);
    target.tvTypeCompany = Utils.findRequiredViewAsType(source, R.id.tv_type_company, "field 'tvTypeCompany'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.rvGoodsCompany = Utils.findRequiredViewAsType(source, R.id.rv_goods_company, "field 'rvGoodsCompany'", RecyclerView.class);
    target.clCompany = Utils.findRequiredViewAsType(source, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    target.tvTagRecommend = Utils.findRequiredViewAsType(source, R.id.tv_tag_recommend, "field 'tvTagRecommend'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'clRecommend'", ConstraintLayout.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", ConstraintLayout.class);
    target.llScrollup = Utils.findRequiredViewAsType(source, R.id.ll_scrollup, "field 'llScrollup'", LinearLayout.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    // The webview field is bound from id t_webview and must be a MyWebView, not just any WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.t_webview, "field 'webview'", MyWebView.class);
    target.rvThisrecommend = Utils.findRequiredViewAsType(source, R.id.rv_thisrecommend, "field 'rvThisrecommend'", RecyclerView.class);
    target.rvOtherrecommend = Utils.findRequiredViewAsType(source, R.id.rv_otherrecommend, "field 'rvOtherrecommend'", RecyclerView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    // tvChooseservice is a TextView that also serves as a button. castView enforces TextView, so
    // replacing it with a non-TextView in the layout breaks binding.
    view = Utils.findRequiredView(source, R.id.tv_chooseservice, "field 'tvChooseservice' and method 'onViewClicked'");
    target.tvChooseservice = Utils.castView(view, R.id.tv_chooseservice, "field 'tvChooseservice'", TextView.class);
    chooseServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // nestedScrollView is bound between the two bottom buttons. The order matters only for which
    // lookup fails first when the layout lacks several ids.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_requestprice, "field 'tvRequestprice' and method 'onViewClicked'");
    target.tvRequestprice = Utils.castView(view, R.id.tv_requestprice, "field 'tvRequestprice'", TextView.class);
    requestPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, after which the activity's bound fields are all null. Code that
   * touches those fields after unbinding will hit a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fields below are still
    // reachable.
    NewGoodsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. The tree can then be
    // reclaimed even while the activity object is still referenced.
    target.iv = null;
    target.llTag1 = null;
    target.llTag2 = null;
    target.vTop = null;
    target.ivBack = null;
    target.rlBack = null;
    target.ivSearch = null;
    target.clSearch = null;
    target.ivShare = null;
    target.rlShare = null;
    target.ivMsg = null;
    target.rlMsg = null;
    target.ivCollect = null;
    target.rlCollect = null;
    target.ivMore = null;
    target.rlMore = null;
    target.clTitle = null;
    target.tvTab1 = null;
    target.llTab1 = null;
    target.tvTab2 = null;
    target.llTab2 = null;
    target.tvTab3 = null;
    target.llTab3 = null;
    target.llTablayout = null;
    target.tvSearch = null;
    target.lineTab1 = null;
    target.lineTab2 = null;
    target.lineTab3 = null;
    target.banner = null;
    target.ivPlay = null;
    target.clVideo = null;
    target.clInfo = null;
    target.llVideo = null;
    target.llImg = null;
    target.tvGoodsname = null;
    target.line1 = null;
    target.tvBrowse = null;
    target.tvBuyers = null;
    target.tvNoprice = null;
    target.rvPrice = null;
    target.tvNum = null;
    target.clHasprice = null;
    target.clPrice = null;
    target.tvTagMarket = null;
    target.tvMarket = null;
    target.clMarket = null;
    target.tvTagParameter = null;
    target.rvParameter = null;
    target.clParameter = null;
    target.ivComapny = null;
    target.ivMoreCompany = null;
    target.llMoreCompany = null;
    target.tvNameCompany = null;
    target.tvTypeCompany = null;
    target.tvFans = null;
    target.rvGoodsCompany = null;
    target.clCompany = null;
    target.tvTagRecommend = null;
    target.line2 = null;
    target.rvRecommend = null;
    target.clRecommend = null;
    target.clImg = null;
    target.llScrollup = null;
    target.lineBottom = null;
    target.clBottom = null;
    target.webview = null;
    target.rvThisrecommend = null;
    target.rvOtherrecommend = null;
    target.tvOrder = null;
    target.tvChooseservice = null;
    target.nestedScrollView = null;
    target.tvRequestprice = null;

    // Removing the listener also drops the anonymous listener's hold on the activity. A view that
    // outlives the activity then no longer keeps it reachable or calls onViewClicked.
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    parameterClickView.setOnClickListener(null);
    parameterClickView = null;
    chooseServiceClickView.setOnClickListener(null);
    chooseServiceClickView = null;
    // All eight saved views are cleared in the same order they were bound. Each is non-null here,
    // because the constructor either assigned all of them or threw before this object existed.
    requestPriceClickView.setOnClickListener(null);
    requestPriceClickView = null;
  }
}
