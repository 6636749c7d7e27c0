/*
 * Each getter reads the wrapped JMessage Message afresh, so later status or content changes appear
 * on the next bind. Only a media path override and a progress text are held here, set through
 * their setters.
 */
package com.zennomex.pt.shipmaster.jpim;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

/**
 * A JMessage message as the chat list shows it.
 */
public class JMUIMessage implements IMessage {
    private final Message mMessage;
    /**
     * When non-null, returned instead of any derived thumbnail path.
     */
    private String mMediaFilePath;
    /**
     * Returned as is by getProgress; null until setProgress runs.
     */
    private String mProgress;

    public JMUIMessage(Message message) {
        mMessage = message;
    }

    public Message getJMessage() {
        return mMessage;
    }

    public void setMediaFilePath(String path) {
        mMediaFilePath = path;
    }

    public void setProgress(String progress) {
        mProgress = progress;
    }

    @Override
    public String getMsgId() {
        return String.valueOf(mMessage.getId());
    }

    @Override
    public IUser getFromUser() {
        // Builds a new JMUserInfo around the sender on each call.
        return new JMUserInfo(mMessage.getFromUser());
    }

    @Override
    public String getTimeString() {
        // A new formatter per call avoids sharing a SimpleDateFormat across threads. It uses the
        // device's time zone and prints month-day, then 24-hour time.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(mMessage.getCreateTime()));
    }

    @Override
    public MessageType getType() {
        // Only text and image get their own types, split by direction. Every other content type
        // shows as EVENT, and any direction other than send counts as received.
        boolean send = mMessage.getDirect() == MessageDirect.send;
        if (mMessage.getContentType() == ContentType.text) {
            return send ? MessageType.SEND_TEXT : MessageType.RECEIVE_TEXT;
        } else if (mMessage.getContentType() == ContentType.image) {
            return send ? MessageType.SEND_IMAGE : MessageType.RECEIVE_IMAGE;
        }
        return MessageType.EVENT;
    }

    @Override
    public MessageStatus getMessageStatus() {
        switch (mMessage.getStatus()) {
            case send_going:
                return MessageStatus.SEND_GOING;
            case send_success:
                return MessageStatus.SEND_SUCCEED;
            case send_fail:
                return MessageStatus.SEND_FAILED;
            case receive_success:
                return MessageStatus.RECEIVE_SUCCEED;
            // Any status not listed above shows as CREATED, with no sent or received mark.
            default:
                return MessageStatus.CREATED;
        }
    }

    @Override
    public String getText() {
        // Non-text content yields an empty string rather than null.
        return mMessage.getContent() instanceof TextContent ? ((TextContent) mMessage.getContent()).getText() : "";
    }

    @Override
    public String getMediaFilePath() {
        // A path set through setMediaFilePath wins. Otherwise image messages fall back to their
        // local thumbnail path, and all other messages give null.
        if (mMediaFilePath == null && mMessage.getContent() instanceof ImageContent) {
            return ((ImageContent) mMessage.getContent()).getLocalThumbnailPath();
        }
        return mMediaFilePath;
    }

    @Override
    public String getProgress() {
        return mProgress;
    }
}
