/*
 * Chat screen with two modes, chosen by whether the start intent has ChatClient.EXTRA_TARGET_ID.
 * With the extra, only the title comes from EXTRA_TITLE. Without it, onCreate builds a ListView of
 * ChatClient's known conversations and puts it in the fragment container. Tapping a row opens a
 * private chat with that conversation's id and shown name.
 */
package com.solnorix.yuewan.rong;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.solnorix.yuewan.R;
import com.solnorix.yuewan.databinding.ConversationBinding;
import com.solnorix.yuewan.utils.ShowNotBingApp;

import chat.stub.ChatClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会话界面：带对方id时是与对方的私聊，标题为对方名字；不带时列出打开过的会话
 */
public class ConversationActivity extends ShowNotBingApp<ConversationBinding> implements AdapterView.OnItemClickListener {
    /**
     * ids is filled only in list mode, from the keys of the same map whose values feed the
     * adapter. onItemClick depends on position n of both lining up.
     */
    private List<String> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bing.setAct(this);
        if (!getIntent().hasExtra(ChatClient.EXTRA_TARGET_ID)) {
            Map<String, String> conversations = ChatClient.getConversations();
            // Keys and values are copied from one unchanged map, so they come out in the same
            // iteration order.
            ids = new ArrayList<>(conversations.keySet());
            ListView listView = new ListView(this);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(conversations.values())));
            listView.setOnItemClickListener(this);
            ((FrameLayout) findViewById(R.id.fragment)).addView(listView);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from ids and the name from the adapter's row, which is the map value at
        // that same position.
        RongUtils.startPrivateChat(this, ids.get(position), (String) parent.getItemAtPosition(position));
    }

    @Override
    public String setTitle() {
        // In list mode the title is fixed to the conversation-list text; otherwise the caller's
        // EXTRA_TITLE is shown.
        return getIntent().hasExtra(ChatClient.EXTRA_TARGET_ID) ? getIntent().getStringExtra(ChatClient.EXTRA_TITLE) : "会话列表";
    }

    @Override
    public Class setLoginClass() {
        return null;
    }

    @Override
    public int ViewCreate() {
        return R.layout.conversation;
    }

    @Override
    public void OnSuccess(String str) {

    }
}
