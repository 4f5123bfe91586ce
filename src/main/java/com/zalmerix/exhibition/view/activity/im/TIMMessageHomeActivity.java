/*
 * Shows the TUIKit conversation list under a white, centred title bar and opens
 * TIMMessageConversationActivity for the row that is tapped. onCreate applies light status-bar
 * styling, then init builds and offsets the ConversationLayout, then initView configures its title
 * bar and registers this activity as the list's click listener. That order is required because
 * initView reads conversationLayout, which init sets.
 */
package com.zalmerix.exhibition.view.activity.im;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.view.activity.BaseActivity;
import com.zalmerix.exhibition.viewmodel.utils.ChangeLanguageUtil;
import com.zalmerix.exhibition.viewmodel.utils.Utils;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.lang.reflect.Field;

public class TIMMessageHomeActivity extends BaseActivity implements ConversationListLayout.OnItemClickListener {

    private ConversationListLayout conversationList;
    private TitleBarLayout mTitleBar;

    ConversationLayout conversationLayout;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // This applies the same reflective white status-bar tint as the chat screen; any failure
        // is ignored and the default colour stays.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Field cls = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mSemiTransparentStatusBarColor");
                cls.setAccessible(true);
                cls.setInt(getWindow().getDecorView(), getResources().getColor(R.color.white));
            } catch (Exception e) {
            }
        }
        init();
        initView();

    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_immessage_home);
        conversationLayout = findViewById(R.id.conversation_layout);
        conversationLayout.initDefault();


            int height = Utils.getStatusBarHeight(this);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) conversationLayout.getLayoutParams();
            // The params are changed in place before the first layout, so the list sits below the
            // status bar.
            lp.topMargin = height;

    }

    private void initView() {
        mTitleBar = conversationLayout.getTitleBar();
        mTitleBar.setTitle(ChangeLanguageUtil.getString(R.string.tim_conversation), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        conversationList = conversationLayout.getConversationList();

        // Every tap on a list row arrives in onItemClick.
        conversationList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick( View view, int position, ConversationInfo messageInfo ) {
        ChatInfo chatInfo = new ChatInfo();
        // Every conversation opened from this list gets type 1, and the tapped row's id and title
        // become the chat's id and name.
        chatInfo.setType(1);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());

        Intent intent = new Intent( TIMMessageHomeActivity.this, TIMMessageConversationActivity.class);
        // This key must match the one the conversation screen's init reads its ChatInfo from.
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
