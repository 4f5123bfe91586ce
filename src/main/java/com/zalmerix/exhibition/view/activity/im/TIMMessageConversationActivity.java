/*
 * Hosts a single TUIKit chat. onCreate lightens the status bar, init loads the ChatInfo passed in
 * the intent into the ChatLayout, and initView styles its title bar and registers this activity as
 * the custom-message drawer. For each custom message, onDraw parses the element's bytes as JSON
 * into TIMCustomMsgBean and picks a view: a clickable link card for one exact msg value, a text
 * bubble for any other text, and a blank view when msg is empty. The card's button is handled by
 * onClick, and onDestroy resets a static TUIKit flag.
 */
package com.zalmerix.exhibition.view.activity.im;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.TIMCustomMsgBean;
import com.zalmerix.exhibition.view.activity.BaseActivity;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.LogUtil;
import com.zalmerix.exhibition.viewmodel.utils.ToastUtils;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.lang.reflect.Field;

public class TIMMessageConversationActivity extends BaseActivity implements IOnCustomMessageDrawListener, View.OnClickListener {
    private TitleBarLayout mTitleBar;
    private MessageLayout mMessageLayout;
    private ChatInfo mChatInfo;

    private ChatLayout mChatLayout;

    private TextView tv_sendurl;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Dark status-bar icons are requested because the bar is painted white just below.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // On API 24 and up, the decor view's hidden semi-transparent status-bar colour is
                // set to white through reflection. Any failure, such as the field not existing on
                // a given build, is swallowed, so the screen still opens with the default colour.
                Field cls = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mSemiTransparentStatusBarColor");
                cls.setAccessible(true);
                cls.setInt(getWindow().getDecorView(), getResources().getColor(R.color.white));
            } catch (Exception e) {
            }
        }
        // init must come first because it sets the content view and mChatLayout, which initView
        // reads.
        init();
        initView();
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_immessage_conversation);
        // Requires extras carrying a ChatInfo under "chatInfo", as
        // TIMMessageHomeActivity.onItemClick supplies; with no extras at all this line throws a
        // NullPointerException.
        mChatInfo = (ChatInfo) getIntent().getExtras().get("chatInfo");
        mChatLayout = findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);


            int height = Utils.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mChatLayout.getLayoutParams();
            // The params object is changed in place during onCreate, before the first layout pass,
            // so the chat is shifted down by the status-bar height.
            lp.topMargin = height;

        TIMCustomMsgBean timCustomMsgBean = new TIMCustomMsgBean();
        timCustomMsgBean.setUserName("userna");
        timCustomMsgBean.setMsg("http://123.com");

        MessageInfoUtil.buildCustomMessage(new Gson().toJson(timCustomMsgBean));
    }

    private void initView() {
        mChatLayout = findViewById(R.id.chat_layout);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setTitle(ChangeLanguageUtil.getString(R.string.tim_conversation), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mMessageLayout = mChatLayout.getMessageLayout();

        mMessageLayout.setAvatarRadius(5);

        // From here on, TUIKit calls onDraw for the messages it renders through the custom path.
        mMessageLayout.setOnCustomMessageDrawListener(this);
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        // 开发者可以根据自定义消息的 data 数据来展示不同的自定义消息样式
        if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // Only custom elements are handled here; any other type returns without adding a view.
            return;
        }
        V2TIMCustomElem v2TIMCustomElem = messageInfo.getTimMessage().getCustomElem();
        LogUtil.logD("debug,TimMessage" , v2TIMCustomElem.toString());
        byte[] userData = v2TIMCustomElem.getData();
        // An element with no data gets no view at all, unlike an empty msg further down, which
        // gets a blank placeholder.
        if (userData == null || userData.length == 0) {
            LogUtil.logD("debug,TimMessage" , "userData == null");
            return;
        }
        //解析自定义消息的 data 数据
        String msg = new String(v2TIMCustomElem.getData());
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        TIMCustomMsgBean timCustomMsgBean = null;
        try {
            timCustomMsgBean = new Gson().fromJson(msg, TIMCustomMsgBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Malformed JSON is logged and the message gets no view.
            return;
        }

        // Gson returns null for a JSON null payload. That case, and a missing or empty msg, all
        // add an empty View as the whole item view.
        if ( timCustomMsgBean == null || timCustomMsgBean.getMsg() == null || TextUtils.isEmpty(timCustomMsgBean.getMsg())) {
            View view = new View(this);
            parent.addMessageItemView(view);
            return;
        }
        //自定义消息实例化view，解析参数

        if (timCustomMsgBean.getMsg().equals("http://123.com")){
            // Only a msg exactly equal to the compared string gets the link card; any other text,
            // for example "hello", falls to the else branch and shows a bubble reading hello.
            addGoodsUrl(parent, timCustomMsgBean);
        }else{
            View view = ViewGroup.inflate(this, R.layout.message_mycontent_text, null);
            TextView content = view.findViewById(R.id.msg_body_tv);
            content.setText(timCustomMsgBean.getMsg());
            // Plain text is added as the content view, while the card and the blank placeholder
            // replace the whole item view.
            parent.addMessageContentView(view);

        }
    }

    private void addGoodsUrl( ICustomMessageViewGroup parent, TIMCustomMsgBean timCustomMsgBean ) {
        View view = ViewGroup.inflate(this, R.layout.message_mycontent_goods, null);

        // The field is overwritten for each card drawn, so it holds only the latest inflated
        // button; onClick works on the view it is passed instead.
        tv_sendurl = view.findViewById(R.id.tv_sendurl);
        tv_sendurl.setOnClickListener( this );

        parent.addMessageItemView(view);
    }

    @Override
    public void onClick( View view ) {
        if (view.getId() == R.id.tv_sendurl){
            ToastUtils.showShortToast("发送链接");
            // disable the button that was actually clicked
            view.setBackground(getDrawable(R.drawable.btn_mymsg_goods_cantclick));
            view.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CHAT_FIST is static and shared with TUIKit code, so it outlives this activity; it is
        // cleared every time the chat screen is destroyed.
        TUIKitConstants.CHAT_FIST = false;
    }
}
