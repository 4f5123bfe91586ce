/*
 * Fills the view fields of the company introduction fragment from an inflated layout, and nulls
 * them again on unbind, using Butter Knife's Unbinder contract. The constructor runs forty-one
 * required lookups in the order the fields are declared. unbind clears the same forty-one fields
 * after detaching the target. A binding object serves one layout instance: construct it once after
 * inflation and unbind it once when that view is discarded. The fragment's fields and this class
 * must stay in step, so adding a @BindView field means adding both a lookup here and a matching
 * null assignment in unbind.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;

public class CompanyIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment while bound and becomes null after unbind. unbind relies on this to
   * reject a second call.
   */
  private CompanyIntroduceFragment target;

  public CompanyIntroduceFragment_ViewBinding(CompanyIntroduceFragment target, View source) {
    this.target = target;

    // Stored as a RecyclerView even though the id is banner, so a layout that places a different
    // view class under this id fails the type check and throws IllegalStateException naming field
    // 'banner'.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RecyclerView.class);
    // The header block comes first: the name, then the address and call rows, each pairing a
    // TextView with an ImageView icon.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // If the view under iv_address is not an ImageView, the cast inside findRequiredViewAsType
    // fails and is reported as IllegalStateException, not ClassCastException.
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    // The divider is looked up without a class, so any view type under line1 is accepted, but a
    // missing id still throws.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // The base info block follows; each detail is a tag TextView paired with a value TextView, and
    // both must be present for binding to succeed.
    target.tvTagBaseinfo = Utils.findRequiredViewAsType(source, R.id.tv_tag_baseinfo, "field 'tvTagBaseinfo'", TextView.class);
    target.tvTagCreditcode = Utils.findRequiredViewAsType(source, R.id.tv_tag_creditcode, "field 'tvTagCreditcode'", TextView.class);
    target.tvCreditcode = Utils.findRequiredViewAsType(source, R.id.tv_creditcode, "field 'tvCreditcode'", TextView.class);
    target.tvTagBusinessterm = Utils.findRequiredViewAsType(source, R.id.tv_tag_businessterm, "field 'tvTagBusinessterm'", TextView.class);
    target.tvBusinessterm = Utils.findRequiredViewAsType(source, R.id.tv_businessterm, "field 'tvBusinessterm'", TextView.class);
    target.tvTagRegisteredcapital = Utils.findRequiredViewAsType(source, R.id.tv_tag_registeredcapital, "field 'tvTagRegisteredcapital'", TextView.class);
    target.tvRegisteredcapital = Utils.findRequiredViewAsType(source, R.id.tv_registeredcapital, "field 'tvRegisteredcapital'", TextView.class);
    target.tvTagLegal = Utils.findRequiredViewAsType(source, R.id.tv_tag_legal, "field 'tvTagLegal'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.tvTagBusinessscope = Utils.findRequiredViewAsType(source, R.id.tv_tag_businessscope, "field 'tvTagBusinessscope'", TextView.class);
    target.tvBusinessscope = Utils.findRequiredViewAsType(source, R.id.tv_businessscope, "field 'tvBusinessscope'", TextView.class);
    // The container is bound after its children. Lookups search the whole source tree, so the
    // order does not depend on nesting.
    target.clBaseinfo = Utils.findRequiredViewAsType(source, R.id.cl_baseinfo, "field 'clBaseinfo'", ConstraintLayout.class);
    // The profile, certificate, photo and video sections each bind a tag label, their content view
    // and their container, in that order.
    target.tvTagProfile = Utils.findRequiredViewAsType(source, R.id.tv_tag_profile, "field 'tvTagProfile'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.clProfile = Utils.findRequiredViewAsType(source, R.id.cl_profile, "field 'clProfile'", ConstraintLayout.class);
    target.tvTagCertificate = Utils.findRequiredViewAsType(source, R.id.tv_tag_certificate, "field 'tvTagCertificate'", TextView.class);
    target.rvCertificate = Utils.findRequiredViewAsType(source, R.id.rv_certificate, "field 'rvCertificate'", RecyclerView.class);
    target.clCertificate = Utils.findRequiredViewAsType(source, R.id.cl_certificate, "field 'clCertificate'", ConstraintLayout.class);
    target.tvTagPhoto = Utils.findRequiredViewAsType(source, R.id.tv_tag_photo, "field 'tvTagPhoto'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.clPhoto = Utils.findRequiredViewAsType(source, R.id.cl_photo, "field 'clPhoto'", ConstraintLayout.class);
    target.tvTagVideo = Utils.findRequiredViewAsType(source, R.id.tv_tag_video, "field 'tvTagVideo'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    // The contact block binds four tag and value pairs (mobile phone, email, country, city) and
    // then their container.
    target.tvTagContactus = Utils.findRequiredViewAsType(source, R.id.tv_tag_contactus, "field 'tvTagContactus'", TextView.class);
    target.tvTagMobilephone = Utils.findRequiredViewAsType(source, R.id.tv_tag_mobilephone, "field 'tvTagMobilephone'", TextView.class);
    target.tvMobilephone = Utils.findRequiredViewAsType(source, R.id.tv_mobilephone, "field 'tvMobilephone'", TextView.class);
    target.tvTagEmail = Utils.findRequiredViewAsType(source, R.id.tv_tag_email, "field 'tvTagEmail'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvTagCountry = Utils.findRequiredViewAsType(source, R.id.tv_tag_country, "field 'tvTagCountry'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvTagCity = Utils.findRequiredViewAsType(source, R.id.tv_tag_city, "field 'tvTagCity'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.clContactus = Utils.findRequiredViewAsType(source, R.id.cl_contactus, "field 'clContactus'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after this.target is cleared on the next line.
    CompanyIntroduceFragment target = this.target;
    // Thrown on every call after the first, so lifecycle code must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null leaves the fragment holding no views of the discarded layout. Any
    // use of these fields after unbind will throw NullPointerException.
    target.banner = null;
    target.tvName = null;
    target.ivAddress = null;
    target.tvAddress = null;
    target.tvCall = null;
    target.ivCall = null;
    target.line1 = null;
    target.tvTagBaseinfo = null;
    target.tvTagCreditcode = null;
    target.tvCreditcode = null;
    target.tvTagBusinessterm = null;
    target.tvBusinessterm = null;
    target.tvTagRegisteredcapital = null;
    target.tvRegisteredcapital = null;
    target.tvTagLegal = null;
    target.tvLegal = null;
    target.tvTagBusinessscope = null;
    target.tvBusinessscope = null;
    target.clBaseinfo = null;
    target.tvTagProfile = null;
    target.tvProfile = null;
    target.clProfile = null;
    target.tvTagCertificate = null;
    target.rvCertificate = null;
    target.clCertificate = null;
    target.tvTagPhoto = null;
    target.rvPhoto = null;
    target.clPhoto = null;
    target.tvTagVideo = null;
    target.rvVideo = null;
    target.clVideo = null;
    target.tvTagContactus = null;
    target.tvTagMobilephone = null;
    target.tvMobilephone = null;
    target.tvTagEmail = null;
    target.tvEmail = null;
    target.tvTagCountry = null;
    target.tvCountry = null;
    target.tvTagCity = null;
    target.tvCity = null;
    target.clContactus = null;
  }
}
