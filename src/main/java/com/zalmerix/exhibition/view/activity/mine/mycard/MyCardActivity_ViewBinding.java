/*
 * Butter Knife binder of MyCardActivity: finds each annotated view by id, assigns it to its field,
 * and routes clicks on the nine profile rows to onViewClicked(View). unbind clears the fields and
 * the row listeners, and may run only once.
 */
package com.zalmerix.exhibition.view.activity.mine.mycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so whoever creates the binder can keep it and call unbind when the views
 * are torn down.
 */
public class MyCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind then finds it null and throws.
   */
  private MyCardActivity target;

  /**
   * These nine fields hold the clickable rows apart from the target, because unbind nulls the
   * target's fields before it removes the row listeners.
   */
  private View clNameView;
  private View clPhotoView;
  private View clSexView;
  private View clCompanyView;
  private View clPositionView;
  private View clTelView;
  private View clAddressView;
  private View clEmailView;
  private View clIntoduceView;

  /**
   * Searches the window's decor view, so every id must already be in the layout that was set on
   * the activity.
   */
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches under source and throws IllegalStateException when an id is missing or
   * the view has the wrong type. The quoted description only names the field in that error
   * message.
   */
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    // Reused for each of the nine clickable rows, which need the plain view for the listener and
    // the cast view for the field.
    View view;
    // The view types here must match the layout's views, or the cast check fails while the
    // activity is being set up.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.clCard = Utils.findRequiredViewAsType(source, R.id.cl_card, "field 'clCard'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTag2Email = Utils.findRequiredViewAsType(source, R.id.tv_tag2_email, "field 'tvTag2Email'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    // These two are looked up without a type check, so any view type is accepted for vTop and
    // vBottom.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    // This description names both the field and the click method, so a missing cl_name reports
    // that the click binding failed too.
    view = Utils.findRequiredView(source, R.id.cl_name, "field 'clName' and method 'onViewClicked'");
    // castView checks the type of the view already found, without searching the tree again.
    target.clName = Utils.castView(view, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
    // Keeps the row so unbind can detach its listener later.
    clNameView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap opens the row's action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener passes the clicked row itself. That view is the only argument the shared
        // onViewClicked receives to tell the nine rows apart.
        target.onViewClicked(p0);
      }
    });
    // Binding order does not matter, because every lookup searches the same source, so fields and
    // rows can be interleaved as here.
    target.ivMoreName = Utils.findRequiredViewAsType(source, R.id.iv_more_name, "field 'ivMoreName'", ImageView.class);
    target.tvNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tvNameInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_photo, "field 'clPhoto' and method 'onViewClicked'");
    target.clPhoto = Utils.castView(view, R.id.cl_photo, "field 'clPhoto'", ConstraintLayout.class);
    clPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagPhoto = Utils.findRequiredViewAsType(source, R.id.tv_tag_photo, "field 'tvTagPhoto'", TextView.class);
    // Same pattern as the name row: required lookup, type cast, kept reference and debounced
    // click.
    view = Utils.findRequiredView(source, R.id.cl_sex, "field 'clSex' and method 'onViewClicked'");
    target.clSex = Utils.castView(view, R.id.cl_sex, "field 'clSex'", ConstraintLayout.class);
    clSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMorePhoto = Utils.findRequiredViewAsType(source, R.id.iv_more_photo, "field 'ivMorePhoto'", ImageView.class);
    target.tvTagSex = Utils.findRequiredViewAsType(source, R.id.tv_tag_sex, "field 'tvTagSex'", TextView.class);
    target.ivMoreSex = Utils.findRequiredViewAsType(source, R.id.iv_more_sex, "field 'ivMoreSex'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTagCompany = Utils.findRequiredViewAsType(source, R.id.tv_tag_company, "field 'tvTagCompany'", TextView.class);
    // The company row takes part in the same shared click routing.
    view = Utils.findRequiredView(source, R.id.cl_company, "field 'clCompany' and method 'onViewClicked'");
    target.clCompany = Utils.castView(view, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    clCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoreCompany = Utils.findRequiredViewAsType(source, R.id.iv_more_company, "field 'ivMoreCompany'", ImageView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.tvTagPosition = Utils.findRequiredViewAsType(source, R.id.tv_tag_position, "field 'tvTagPosition'", TextView.class);
    // The position row reports its clicks to onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.cl_position, "field 'clPosition' and method 'onViewClicked'");
    target.clPosition = Utils.castView(view, R.id.cl_position, "field 'clPosition'", ConstraintLayout.class);
    clPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagTel = Utils.findRequiredViewAsType(source, R.id.tv_tag_tel, "field 'tvTagTel'", TextView.class);
    // The phone row is bound like the other clickable rows.
    view = Utils.findRequiredView(source, R.id.cl_tel, "field 'clTel' and method 'onViewClicked'");
    target.clTel = Utils.castView(view, R.id.cl_tel, "field 'clTel'", ConstraintLayout.class);
    clTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    // Keeps the address row so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
    target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    clAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagAddress = Utils.findRequiredViewAsType(source, R.id.tv_tag_address, "field 'tvTagAddress'", TextView.class);
    target.ivMoreAddress = Utils.findRequiredViewAsType(source, R.id.iv_more_address, "field 'ivMoreAddress'", ImageView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    target.tvTagEmail = Utils.findRequiredViewAsType(source, R.id.tv_tag_email, "field 'tvTagEmail'", TextView.class);
    // The email row is bound and debounced the same way.
    view = Utils.findRequiredView(source, R.id.cl_email, "field 'clEmail' and method 'onViewClicked'");
    target.clEmail = Utils.castView(view, R.id.cl_email, "field 'clEmail'", ConstraintLayout.class);
    clEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvTagIntoduce = Utils.findRequiredViewAsType(source, R.id.tv_tag_intoduce, "field 'tvTagIntoduce'", TextView.class);
    // The last of the nine clickable rows: it is stored, cast and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.cl_intoduce, "field 'clIntoduce' and method 'onViewClicked'");
    target.clIntoduce = Utils.castView(view, R.id.cl_intoduce, "field 'clIntoduce'", ConstraintLayout.class);
    clIntoduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMoreIntoduce = Utils.findRequiredViewAsType(source, R.id.iv_more_intoduce, "field 'ivMoreIntoduce'", ImageView.class);
    target.tvIntoduce = Utils.findRequiredViewAsType(source, R.id.tv_intoduce, "field 'tvIntoduce'", TextView.class);
    target.tvTagBaseinfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_baseinfo, "field 'tvTagBaseinfo'", TextView.class);
    target.tvTagOtherinfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_otherinfo, "field 'tvTagOtherinfo'", TextView.class);
    // The scroll container is the final field, so the constructor ends once every required view
    // has been found.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * Must be called at most once. It first clears the target's fields and then the row listeners.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the remaining steps can still
    // reach its fields.
    MyCardActivity target = this.target;
    // A second call finds the field already null and fails at once instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the target holding none of the bound views.
    target.civHead = null;
    target.ivHead = null;
    target.clCard = null;
    target.tvName = null;
    target.tvEmail = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvTag2Email = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.llBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.llAddress = null;
    target.clTop = null;
    target.vTop = null;
    target.vBottom = null;
    target.tvTagName = null;
    target.clName = null;
    target.ivMoreName = null;
    target.tvNameInfo = null;
    target.clPhoto = null;
    target.tvTagPhoto = null;
    target.clSex = null;
    target.ivMorePhoto = null;
    target.tvTagSex = null;
    target.ivMoreSex = null;
    target.tvSex = null;
    target.tvTagCompany = null;
    target.clCompany = null;
    target.ivMoreCompany = null;
    target.llCompany = null;
    target.tvTagPosition = null;
    target.clPosition = null;
    target.tvTagTel = null;
    target.clTel = null;
    target.llTel = null;
    target.clAddress = null;
    target.tvTagAddress = null;
    target.ivMoreAddress = null;
    target.tvDefaultAddress = null;
    target.tvTagEmail = null;
    target.clEmail = null;
    target.llEmail = null;
    target.tvTagIntoduce = null;
    target.clIntoduce = null;
    target.ivMoreIntoduce = null;
    target.tvIntoduce = null;
    target.tvTagBaseinfo = null;
    target.tvTagOtherinfo = null;
    target.nestedScrollView = null;

    // The anonymous listeners capture the target, so removing them stops the row views from
    // keeping the activity reachable.
    clNameView.setOnClickListener(null);
    clNameView = null;
    clPhotoView.setOnClickListener(null);
    clPhotoView = null;
    clSexView.setOnClickListener(null);
    clSexView = null;
    clCompanyView.setOnClickListener(null);
    clCompanyView = null;
    clPositionView.setOnClickListener(null);
    clPositionView = null;
    clTelView.setOnClickListener(null);
    clTelView = null;
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    clEmailView.setOnClickListener(null);
    clEmailView = null;
    clIntoduceView.setOnClickListener(null);
    // After this, every reference this binder held is null.
    clIntoduceView = null;
  }
}
