/*
 * Fills the activity's view fields by looking up each required id in a root view and checking its
 * type, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root, so the content view must already be set when it runs.
 */
package com.zalmerix.exhibition.view.activity.homeactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.widget.DropDownMenu;

public class DiagitalExhibitionActivity_ViewBinding implements Unbinder {
    private DiagitalExhibitionActivity target;

    public DiagitalExhibitionActivity_ViewBinding(DiagitalExhibitionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiagitalExhibitionActivity_ViewBinding(DiagitalExhibitionActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing or the view has
        // another type.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        // line1 is a plain View, so the lookup needs no type check.
        target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.bgSearch = Utils.findRequiredViewAsType(source, R.id.bg_search, "field 'bgSearch'", ConstraintLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        DiagitalExhibitionActivity target = this.target;
        // A second unbind throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity keeps no references to these views after unbinding.
        target.llBack = null;
        target.tvTitle = null;
        target.clTitle = null;
        target.line1 = null;
        target.ivSearch = null;
        target.etSearch = null;
        target.bgSearch = null;
        target.tvSearch = null;
        target.clSearch = null;
        target.mDropDownMenu = null;
    }
}
