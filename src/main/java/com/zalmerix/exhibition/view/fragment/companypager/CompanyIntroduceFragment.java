/*
 * Shows a company's introduction page: a scrolling strip at the top, base registration details, a
 * profile text, certificate, photo and video lists, and contact details. Every view field is
 * filled by @BindView from the layout named in initLayoutId before it can be used. initView then
 * attaches one adapter to each of the four RecyclerViews. onResume refreshes the title on every
 * return to the foreground. Nothing here loads company data, so the text fields show whatever the
 * layout itself supplies.
 */
package com.zalmerix.exhibition.view.fragment.companypager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyIntroduceBannerRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyIntroduceCertificateRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyIntroducePhotoRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.CompanyIntroduceVideoRvAdapter;
import com.zalmerix.exhibition.view.adapter.companypager.IntroduceBannerAdapter;
import com.zalmerix.exhibition.view.adapter.messagefragment.DynamicListRvAdapter;
import com.zalmerix.exhibition.view.fragment.MyBaseFragment;
import com.zalmerix.exhibition.viewmodel.DynamicFrgViewModel;

public class CompanyIntroduceFragment extends MyBaseFragment {

    /**
     * Despite its name this is a RecyclerView, not the Banner view used on the home page. Its
     * content comes from the adapter that initView sets on it.
     */
    @BindView(R.id.banner)
    RecyclerView banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_tag_baseinfo)
    TextView tvTagBaseinfo;
    @BindView(R.id.tv_tag_creditcode)
    TextView tvTagCreditcode;
    @BindView(R.id.tv_creditcode)
    TextView tvCreditcode;
    @BindView(R.id.tv_tag_businessterm)
    TextView tvTagBusinessterm;
    @BindView(R.id.tv_businessterm)
    TextView tvBusinessterm;
    @BindView(R.id.tv_tag_registeredcapital)
    TextView tvTagRegisteredcapital;
    @BindView(R.id.tv_registeredcapital)
    TextView tvRegisteredcapital;
    @BindView(R.id.tv_tag_legal)
    TextView tvTagLegal;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.tv_tag_businessscope)
    TextView tvTagBusinessscope;
    @BindView(R.id.tv_businessscope)
    TextView tvBusinessscope;
    /**
     * Each section is a ConstraintLayout that holds a tag label and its values, so the whole
     * section can be shown or hidden through this single field.
     */
    @BindView(R.id.cl_baseinfo)
    ConstraintLayout clBaseinfo;
    @BindView(R.id.tv_tag_profile)
    TextView tvTagProfile;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.cl_profile)
    ConstraintLayout clProfile;
    @BindView(R.id.tv_tag_certificate)
    TextView tvTagCertificate;
    @BindView(R.id.rv_certificate)
    RecyclerView rvCertificate;
    @BindView(R.id.cl_certificate)
    ConstraintLayout clCertificate;
    @BindView(R.id.tv_tag_photo)
    TextView tvTagPhoto;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.cl_photo)
    ConstraintLayout clPhoto;
    @BindView(R.id.tv_tag_video)
    TextView tvTagVideo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;
    @BindView(R.id.tv_tag_contactus)
    TextView tvTagContactus;
    @BindView(R.id.tv_tag_mobilephone)
    TextView tvTagMobilephone;
    @BindView(R.id.tv_mobilephone)
    TextView tvMobilephone;
    @BindView(R.id.tv_tag_email)
    TextView tvTagEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_tag_country)
    TextView tvTagCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_tag_city)
    TextView tvTagCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.cl_contactus)
    ConstraintLayout clContactus;

    private CompanyIntroduceBannerRvAdapter companyIntroduceBannerRvAdapter;
    private CompanyIntroduceCertificateRvAdapter certificateRvAdapter;
    private CompanyIntroducePhotoRvAdapter photoRvAdapter;
    private CompanyIntroduceVideoRvAdapter videoRvAdapter;
    private int page = 1;
    private int statusBarHeight;
    private DynamicFrgViewModel dynamicFrgViewModel;
    private IntroduceBannerAdapter<Object> bannerAdapter;
    private DynamicListRvAdapter dynamicListRvAdapter;

    @Override
    protected int initLayoutId() {
        // Every @BindView id in this class must exist in this layout with a matching view class.
        // Otherwise binding throws before initView runs.
        return R.layout.fragment_introduce_company;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // Assumes the views are already bound; a null banner or list here would throw
        // NullPointerException. The banner adapter is given 5 + 1 = 6.
        companyIntroduceBannerRvAdapter = new CompanyIntroduceBannerRvAdapter(5 + 1);
        banner.setAdapter(companyIntroduceBannerRvAdapter);
        // The certificate, photo and video adapters each receive 3 + 1 = 4. Changing one of these
        // values changes only that list.
        certificateRvAdapter = new CompanyIntroduceCertificateRvAdapter(3 + 1);
        rvCertificate.setAdapter(certificateRvAdapter);
        photoRvAdapter = new CompanyIntroducePhotoRvAdapter(3 + 1);
        rvPhoto.setAdapter(photoRvAdapter);
        videoRvAdapter = new CompanyIntroduceVideoRvAdapter(3 + 1);
        rvVideo.setAdapter(videoRvAdapter);
    }

    @Override
    protected void observeViewModel() {

    }

    @Override
    public void onResume() {
        // Android requires super.onResume; skipping it throws SuperNotCalledException when the
        // fragment resumes.
        super.onResume();
        // Runs after every resume, not just the first, so the title is set again whenever the page
        // returns to view.
        setTitleText();
    }



    private void setTitleText() {
    }
}
