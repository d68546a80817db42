/*
 * Shows a paged list of chat users under a header titled 聊天. create inflates the layout, finds the
 * header and the list, then calls loaddata, which must come after the list is found because it
 * configures mMPageListView. loaddata gives the list a DataFormat that wraps each response's
 * MChatUserList in an AdaChatUser, sets the request and calls pullLoad. The adapter binds one
 * MChatUser per row and passes its id and nickname to RongIM.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framewidget.view.Headlayout;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MChatUser;
import com.daltetia.erkang.proto.MChatUserList;
import com.daltetia.exzxysh.R;

import java.util.List;

import io.rong.imkit.RongIM;

/**
 * 聊天 tab: the chat users; a row opens the private chat with that user.
 */
public class FrgExWodexiaoxi extends BaseFrg {
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ex_wodexiaoxi);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mHeadlayout.setTitle("聊天");
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        loaddata();
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new DataFormat() {
            @Override
            public MAdapter<?> getAdapter(Context context, Son son, int page) {
                // Each page's Son is cast to MChatUserList, so the request set below must answer
                // with that type; its list becomes the adapter's rows.
                return new AdaChatUser(context, ((MChatUserList) son.getBuild()).list);
            }
        });
        // The chat user list request takes one string argument, here empty.
        mMPageListView.setApiUpdate(ApisFactory.getApiMChatUserList().set(""));
        mMPageListView.pullLoad();
    }

    static class AdaChatUser extends MAdapter<MChatUser> {
        AdaChatUser(Context context, List<MChatUser> list) {
            super(context, list);
        }

        @Override
        public View getview(int position, View convertView, ViewGroup parent) {
            final MChatUser user = get(position);
            // Only a null convertView is inflated; a recycled row is reused, so every field below
            // is set again for each position.
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_user, parent, false);
            MImageView iv_head = (MImageView) convertView.findViewById(R.id.iv_head);
            iv_head.setObj(user.headImg);
            iv_head.setCircle(true);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(user.nickName);
            // The listener is replaced on each bind, so a reused row opens the chat of the user it
            // now shows and not the one it first held.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().startPrivateChat(getContext(), user.id, user.nickName);
                }
            });
            return convertView;
        }
    }
}
