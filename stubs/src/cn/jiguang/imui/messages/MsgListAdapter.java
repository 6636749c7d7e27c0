// Stand-in for Aurora IMUI's message adapter (not served): one row per text or image message (avatar,
// name, text or picture, sending status), newest first. Rows are built in code.
package cn.jiguang.imui.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IMessage.MessageStatus;
import cn.jiguang.imui.commons.models.IMessage.MessageType;
import cn.jiguang.imui.commons.models.IUser;
import com.zennomex.pt.shipmaster.R;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.Holder> {
    public static class HoldersConfig {}

    public interface OnMsgClickListener<M extends IMessage> { void onMessageClick(M message); }

    public interface OnMsgLongClickListener<M extends IMessage> { void onMessageLongClick(M message); }

    public interface OnAvatarClickListener<M extends IMessage> { void onAvatarClick(M message); }

    /** Tapping the "!" beside a message whose send failed. */
    public interface OnMsgResendListener<M extends IMessage> { void onMessageResend(M message); }

    /** Called when the oldest row comes into view, once per item count; page counts the calls. */
    public interface OnLoadMoreListener { void onLoadMore(int page, int totalCount); }

    private final List<MESSAGE> items = new ArrayList<>();
    private final ImageLoader imageLoader;
    private OnMsgClickListener<MESSAGE> clickListener;
    private OnMsgLongClickListener<MESSAGE> longClickListener;
    private OnAvatarClickListener<MESSAGE> avatarClickListener;
    private OnMsgResendListener<MESSAGE> resendListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView list;
    private int page, askedAt = -1;

    /**
     * config is ignored here, while in Aurora IMUI HoldersConfig picks the view holders and
     * layouts for each message kind, so custom holders set on it change nothing in this stub.
     */
    public MsgListAdapter(String senderId, HoldersConfig config, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> l) { clickListener = l; }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> l) { longClickListener = l; }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> l) { avatarClickListener = l; }

    public void setMsgResendListener(OnMsgResendListener<MESSAGE> l) { resendListener = l; }

    public void setOnLoadMoreListener(OnLoadMoreListener l) { loadMoreListener = l; }

    /** A new message at the bottom; scroll shows it. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && list != null) list.scrollToPosition(0);
    }

    /** Older messages, newest first, above the ones shown. */
    public void addToEnd(List<MESSAGE> messages) {
        int start = items.size();
        items.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    /** Redraws the row with the same message id. */
    public void updateMessage(MESSAGE message) {
        for (int i = 0; i < items.size(); i++) {
            IMessage item = items.get(i);
            if (item == message || message.getMsgId() != null && message.getMsgId().equals(item.getMsgId())) {
                items.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        list = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager lm = view.getLayoutManager();
                if (loadMoreListener == null || view.getAdapter() != MsgListAdapter.this || askedAt == items.size()
                        || !(lm instanceof LinearLayoutManager)
                        || ((LinearLayoutManager) lm).findLastVisibleItemPosition() < items.size() - 1) return;
                askedAt = items.size();
                loadMoreListener.onLoadMore(++page, items.size());
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        final MESSAGE m = items.get(position);
        MessageType type = m.getType();
        boolean event = type == MessageType.EVENT;
        boolean send = type == MessageType.SEND_TEXT || type == MessageType.SEND_IMAGE;
        boolean image = type == MessageType.SEND_IMAGE || type == MessageType.RECEIVE_IMAGE;
        String time = m.getTimeString();
        h.time.setText(time);
        h.time.setVisibility(time == null || time.isEmpty() ? View.GONE : View.VISIBLE);
        h.row.removeAllViews();
        if (event) {
            h.row.setGravity(Gravity.CENTER);
            h.row.addView(h.bubble);
        } else if (send) {
            h.row.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            h.row.addView(h.status);
            h.row.addView(h.bubble);
            h.row.addView(h.avatar);
        } else {
            h.row.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            h.row.addView(h.avatar);
            h.row.addView(h.bubble);
            h.row.addView(h.status);
        }
        IUser user = m.getFromUser();
        h.name.setText(user == null ? "" : user.getDisplayName());
        h.name.setVisibility(event ? View.GONE : View.VISIBLE);
        String avatar = user == null ? null : user.getAvatarFilePath();
        if (avatar == null || avatar.isEmpty()) h.avatar.setImageResource(R.drawable.aurora_headicon_default);
        else if (imageLoader != null) imageLoader.loadAvatarImage(h.avatar, avatar);
        h.text.setText(m.getText());
        h.text.setVisibility(image ? View.GONE : View.VISIBLE);
        h.image.setVisibility(image ? View.VISIBLE : View.GONE);
        h.image.setImageDrawable(null);
        String path = m.getMediaFilePath();
        if (image && path != null && imageLoader != null) imageLoader.loadImage(h.image, path);
        final MessageStatus status = m.getMessageStatus();
        String progress = m.getProgress();
        h.status.setText(status == MessageStatus.SEND_FAILED ? "!" : status == MessageStatus.SEND_GOING ? (progress != null ? progress : "…") : "");
        h.status.setOnClickListener(v -> {
            if (status == MessageStatus.SEND_FAILED && resendListener != null) resendListener.onMessageResend(m);
        });
        h.bubble.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onMessageClick(m);
        });
        h.bubble.setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.onMessageLongClick(m);
            return true;
        });
        h.avatar.setOnClickListener(v -> {
            if (avatarClickListener != null) avatarClickListener.onAvatarClick(m);
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView time, name, text, status;
        final ImageView avatar, image;
        final LinearLayout row, bubble;

        Holder(Context c) {
            super(new LinearLayout(c));
            float dp = c.getResources().getDisplayMetrics().density;
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding((int) (8 * dp), (int) (6 * dp), (int) (8 * dp), (int) (6 * dp));
            time = new TextView(c);
            time.setGravity(Gravity.CENTER);
            root.addView(time, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            row = new LinearLayout(c);
            root.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            avatar = new ImageView(c);
            avatar.setLayoutParams(new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
            bubble = new LinearLayout(c);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
            name = new TextView(c);
            text = new TextView(c);
            image = new ImageView(c);
            image.setAdjustViewBounds(true);
            image.setMaxWidth((int) (160 * dp));
            image.setMaxHeight((int) (160 * dp));
            bubble.addView(name);
            bubble.addView(text);
            bubble.addView(image);
            status = new TextView(c);
        }
    }
}
