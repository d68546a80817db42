/*
 * Shows a chat screen whose target, title and conversation type come from the data URI of the
 * launching intent. create sets up the header, then sends up to two requests with this activity as
 * parent. The method names passed with them match MGetUserInfo and CGroupInfo, which take the
 * reply as a Son. disposeMsg handles numbered messages by closing the screen, changing its title,
 * or removing the group conversation and then closing.
 */
package com.daltetia.exzxysh.act;

import android.net.Uri;
import android.os.Bundle;

import com.framewidget.view.Headlayout;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CGroup;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.Locale;

public class ConversationActivity extends MActivity {
    private Headlayout mHeadlayout;
    private String uId, uName;
    private Conversation.ConversationType mConversationType;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.conversation);
        uId = getIntent().getData().getQueryParameter("targetId");
        uName = getIntent().getData().getQueryParameter("title");
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mHeadlayout.setLeftBackground(R.drawable.yslt_bt_fanhui_n);
        mHeadlayout.setGoBack(this);
        mHeadlayout.setTitle(uName);
        // Locale.ROOT keeps the upper-casing independent of device language. Enum.valueOf throws
        // if the segment names no conversation type.
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.ROOT));

        // Only group conversations request group details. The doctor-info request below runs for
        // every type.
        if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            ApisFactory.getApiCGroupInfo().load(ConversationActivity.this, ConversationActivity.this, "CGroupInfo", uId);
        }
        ApisFactory.getApiMGetDoctorInfo().load(getContext(), this, "MGetUserInfo");
    }

    public void MGetUserInfo(Son son) {
        MDoctorInfo mMUser = (MDoctorInfo) son.getBuild();
        F.reFreashQiTa(mMUser);
    }

    public void CGroupInfo(Son son) {
        CGroup mCGroup = (CGroup) son.getBuild();
        mHeadlayout.setTitle(mCGroup.name);
        // The avatar URI is the configured base URI, then /download.do?id=, then the group's logo
        // value.
        RongIM.getInstance().refreshGroupInfoCache(new Group(mCGroup.id, mCGroup.name, Uri.parse(BaseConfig.getUri() + "/download.do?id=" + mCGroup.logo)));
    }

    @Override
    public void disposeMsg(int what, Object data) {
        switch (what) {
            case 2:
                finish();
                break;
            case 3:
                // Message 3 changes the title only in private chats, while 1001 changes it for any
                // type. Both need non-null data because they call toString on it.
                if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    mHeadlayout.setTitle(data.toString());
                }
                break;
            case 0:
                // Removes the GROUP-type conversation for uId whatever mConversationType is, then
                // closes the screen.
                RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.GROUP, uId);
                finish();
                break;
            case 1001:
                mHeadlayout.setTitle(data.toString());
                break;
        }
    }
}
