// Stand-in for Aurora IMUI's message model (not served): what MsgListAdapter shows of a message.
package cn.jiguang.imui.commons.models;

public interface IMessage {
    enum MessageType { SEND_TEXT, RECEIVE_TEXT, SEND_IMAGE, RECEIVE_IMAGE, EVENT }

    enum MessageStatus { CREATED, SEND_GOING, SEND_SUCCEED, SEND_FAILED, RECEIVE_SUCCEED }

    /** Stable for the message: updateMessage finds rows by it. */
    String getMsgId();

    IUser getFromUser();

    String getTimeString();

    /** Never null. EVENT shows getText() centred, without avatar. */
    MessageType getType();

    MessageStatus getMessageStatus();

    String getText();

    /** The picture of an image message, for ImageLoader.loadImage (skipped when null). */
    String getMediaFilePath();

    /** Shown beside a message that is being sent, e.g. "43.0%"; may be null. */
    String getProgress();
}
