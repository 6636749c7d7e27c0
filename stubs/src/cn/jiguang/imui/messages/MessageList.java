// Stand-in for Aurora IMUI's message list (not served): a RecyclerView laid out bottom-up, so item 0
// (the newest message) sits at the bottom and addToEnd adds older ones above.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MessageList extends RecyclerView {
    public MessageList(Context context) { this(context, null); }

    public MessageList(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MessageList(Context context, AttributeSet attrs, int defStyle) {
        // Aurora IMUI reads bubble styling from attrs; here only RecyclerView sees them.
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    }
}
