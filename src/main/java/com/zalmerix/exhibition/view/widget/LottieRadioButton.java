/*
 * A checkable LinearLayout that holds a Lottie animation above a text label, both built from the
 * view's styled XML attributes. The constructor reads the attributes into fields, converts the
 * text size and then builds the two children. Checking the control marks the label selected and
 * plays the animation. Unchecking clears the selection and rewinds the animation to its start.
 * Change listeners are told about every real state change, with a guard against nested
 * notification. A touch can only check the control, while performClick and toggle flip it either
 * way.
 */
package com.zalmerix.exhibition.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmerix.exhibition.R;

public class LottieRadioButton extends LinearLayout implements Checkable {
    /**
     * Lottie view size in pixels, used as its layout params. An attribute left out of the XML
     * keeps the field default of 0.
     */
    private int mLottieHeight;

    private int mLottieWidth;

    private boolean autoPlay;
    private String fileName;
    private String url;
    private boolean loop;
    /**
     * The Lottie attributes are read only when present in the XML; otherwise each keeps Java's
     * default (0, false or null) and is passed to the animation view as is.
     */
    private int repeatCount;
    private int repeatMode;

    private TextView textView;
    private LottieAnimationView lottieAnimationView;

    /**
     * Current checked state; refreshView mirrors it onto both children.
     */
    private boolean mChecked;

    private ColorStateList mTextColor;

    private String mText;

    /**
     * Holds pixels after readAppearance, then the converted value that initView passes to
     * setTextSize.
     */
    private int mTextSize;
    /**
     * Either a pixel size or LayoutParams.WRAP_CONTENT; 0 when the attribute is absent, which
     * gives the label zero size along that axis.
     */
    private int mTextViewHeight;
    private int mTextViewWidth;

    private int lottieMarginBottom;

    /**
     * True while setChecked is notifying listeners, so a listener that changes the state does not
     * start a nested round of callbacks.
     */
    private boolean mBroadcasting;

    /**
     * Used to create both children and to look up the autofill service.
     */
    private final Context context;

    /**
     * Two independent listeners. The widget one has a package-private setter, and setChecked
     * notifies it second.
     */
    private OnCheckedChangeListener mOnCheckedChangeWidgetListener, mOnCheckedChangeListener;

    private boolean mCheckedFromResource = false;

    public LottieRadioButton(Context context) {
        this(context, null);
    }

    public LottieRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LottieRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Styled attributes come from the XML first, then from defStyleAttr and defStyleRes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieRadioButton, defStyleAttr, defStyleRes);
        // Black is the label color unless array_text_color is given.
        mTextColor = ColorStateList.valueOf(Color.BLACK);
        readAppearance(context, a, false);
        // Must run after readAppearance, which fills the raw pixel values, and before initView,
        // which sets the converted text size.
        converPxToDp();
        initView();
    }

    /**
     * Walks only the attributes actually present, so fields for absent ones keep their earlier
     * values.
     */
    private void readAppearance(Context context, TypedArray attrs, boolean styleAttribute) {
        int count = attrs.getIndexCount();
        for (int i = 0; i < count; i++) {
            int pos = attrs.getIndex(i);
            switch (pos) {
                case R.styleable.LottieRadioButton_lottie_height:
                    mLottieHeight = attrs.getDimensionPixelSize(R.styleable.LottieRadioButton_lottie_height, 0);
                    break;
                case R.styleable.LottieRadioButton_lottie_width:
                    mLottieWidth = attrs.getDimensionPixelSize(R.styleable.LottieRadioButton_lottie_width, 0);
                    break;
                case R.styleable.LottieRadioButton_lottie_margin_bottom:
                    lottieMarginBottom = attrs.getDimensionPixelSize(R.styleable.LottieRadioButton_lottie_margin_bottom, 0);
                    break;
                case R.styleable.LottieRadioButton_auto_play:
                    autoPlay = attrs.getBoolean(R.styleable.LottieRadioButton_auto_play, false);
                    break;
                case R.styleable.LottieRadioButton_file_name:
                    fileName = attrs.getString(R.styleable.LottieRadioButton_file_name);
                    break;
                case R.styleable.LottieRadioButton_url:
                    url = attrs.getString(R.styleable.LottieRadioButton_url);
                    break;
                case R.styleable.LottieRadioButton_loop:
                    loop = attrs.getBoolean(R.styleable.LottieRadioButton_loop, false);
                    break;
                case R.styleable.LottieRadioButton_repeat_count:
                    repeatCount = attrs.getInt(R.styleable.LottieRadioButton_repeat_count, -1);
                    break;
                case R.styleable.LottieRadioButton_repeat_mode:
                    repeatMode = attrs.getInt(R.styleable.LottieRadioButton_repeat_mode, 1);
                    break;

                case R.styleable.LottieRadioButton_array_text_color:
                    mTextColor = attrs.getColorStateList(pos);
                    break;
                case R.styleable.LottieRadioButton_array_text_size:
                    mTextSize = attrs.getDimensionPixelSize(R.styleable.LottieRadioButton_array_text_size, 0);
                    break;
                case R.styleable.LottieRadioButton_array_text:
                    mText = attrs.getString(R.styleable.LottieRadioButton_array_text);
                    break;
                case R.styleable.LottieRadioButton_text_height:
                    // getLayoutDimension returns WRAP_CONTENT for a wrap_content value; any other
                    // value is read as a dimension in pixels.
                    if (attrs.getLayoutDimension(R.styleable.LottieRadioButton_text_height, 0) == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        mTextViewHeight = LayoutParams.WRAP_CONTENT;
                    } else {
                        mTextViewHeight = attrs.getDimensionPixelSize(R.styleable.LottieRadioButton_text_height, 0);
                    }
                    break;
                case R.styleable.LottieRadioButton_text_width:
                    if (attrs.getLayoutDimension(R.styleable.LottieRadioButton_text_width, 0) == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        mTextViewWidth = LayoutParams.WRAP_CONTENT;
                    } else {
                        mTextViewWidth = attrs.getDimensionPixelSize(R.styleable.LottieRadioButton_text_width, 0);
                    }
                    break;
            }
        }
    }

    private void initView() {
        // Clearing first fixes the child order: the animation is added first and the label second.
        this.removeAllViews();

        initLottieAnimationView();
        initTextView();

        if (lottieAnimationView != null)
            addView(lottieAnimationView);
        if (textView != null)
            addView(textView);
    }

    private void initTextView() {
        textView = new TextView(context);
        // Built with the sizes from readAppearance, which default to 0 when the attributes are
        // absent.
        LayoutParams layoutParams = new LayoutParams(mTextViewWidth, mTextViewHeight);
        textView.setLayoutParams(layoutParams);
        if (mText != null) {
            textView.setText(mText.toString());
        }
        textView.setTextColor(mTextColor);
        // setTextSize reads its argument as scaled units. A size of 0, meaning the attribute was
        // absent or rounded down, keeps the TextView's default size.
        if (mTextSize != 0)
            textView.setTextSize(mTextSize);
    }

    private void initLottieAnimationView() {
        lottieAnimationView = new LottieAnimationView(context);
        LayoutParams layoutParams = new LayoutParams(mLottieWidth, mLottieHeight);
        // A bottom margin of 0 is skipped, which leaves the default margin of the new params in
        // place.
        if (lottieMarginBottom != 0)
            layoutParams.bottomMargin = lottieMarginBottom;
        lottieAnimationView.setLayoutParams(layoutParams);

        // The asset file name is applied first, then the URL when one is given.
        if (fileName != null)
            lottieAnimationView.setAnimation(fileName);
        if (url != null)
            lottieAnimationView.setAnimationFromUrl(url);

        // loop runs after setRepeatCount and sets the Lottie repeat count itself (infinite or
        // none), so the repeat_count value is replaced.
        lottieAnimationView.setRepeatMode(repeatMode);
        lottieAnimationView.setRepeatCount(repeatCount);
        lottieAnimationView.loop(loop);

        // With auto_play set, the animation starts at inflation whatever the checked state is.
        if (autoPlay)
            lottieAnimationView.playAnimation();
    }

    /**
     * Plays the animation directly without changing the checked state.
     */
    public void playAnimation() {
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
    }

    public void pauseAnimation() {
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change does anything, so setting the same value again sends no callbacks.
        if (mChecked != checked) {
            mCheckedFromResource = false;
            mChecked = checked;
            refreshDrawableState();
            // Nested case: if a listener calls setChecked(false) during the true broadcast, the
            // inner call updates mChecked and returns here. The outer call then gives the second
            // listener the new value, false, and refreshView shows the unchecked state.
            if (mBroadcasting) {
                return;
            }
            mBroadcasting = true;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
            if (mOnCheckedChangeWidgetListener != null) {
                mOnCheckedChangeWidgetListener.onCheckedChanged(this, mChecked);
            }
            // Autofill is told of the new value only on API 26 and above, where AutofillManager
            // exists.
            AutofillManager afm = null;
            if (Build.VERSION.SDK_INT >= 26) {
                afm = context.getSystemService(AutofillManager.class);
            }
            if (afm != null && Build.VERSION.SDK_INT >= 26) {
                afm.notifyValueChanged(this);
            }

            mBroadcasting = false;
            // Runs after all listeners, so the children show the final state even if a listener
            // changed it.
            refreshView();
        }
    }

    /**
     * Needs initView to have created both children. Unchecking cancels the animation and sets
     * progress 0, so the next check plays from the first frame.
     */
    private void refreshView() {
        if (mChecked) {
            textView.setSelected(true);
            lottieAnimationView.playAnimation();
        } else {
            textView.setSelected(false);
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setProgress(0);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * Only the text size is converted, as setTextSize takes scaled units; the widths and heights
     * stay in pixels for the layout params.
     */
    private void converPxToDp() {
        // Only the text size is converted, as setTextSize takes scaled units; the widths and
        // heights stay in pixels for the layout params.
        mTextSize = px2dp(mTextSize);
    }


    /**
     * Divides by the system display density and rounds half up. For example, at density 3.0, 44 px
     * gives 44/3 + 0.5 = 15.17, which truncates to 15, and 42 px gives 14.5, which truncates to
     * 14.
     */
    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeWidgetListener = listener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    /**
     * Toggles before super.performClick, so an OnClickListener already sees the new state. The
     * click sound plays only when no OnClickListener handled the click.
     */
    @Override
    public boolean performClick() {
        toggle();

        boolean handled = super.performClick();
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }

        return handled;
    }

    /**
     * ACTION_DOWN checks an unchecked control and returns true, so the rest of the gesture comes
     * back here. Touch never unchecks, and because super.onTouchEvent is never called, a touch
     * never reaches performClick or an OnClickListener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mChecked) {
                    toggle();
                }
                return true;
        }
        return false;
    }

    /**
     * Called with this button and its new state after every real change made through setChecked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(LottieRadioButton buttonView, boolean isChecked);
    }

}
