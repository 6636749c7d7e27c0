// Stand-in for Aurora IMUI's picked-file item (not served).
package cn.jiguang.imui.chatinput.model;

public class FileItem {
    public enum Type { Image, Video }

    private final String filePath;
    private final Type type;

    public FileItem(String filePath, Type type) {
        this.filePath = filePath;
        this.type = type;
    }

    public Type getType() { return type; }

    public String getFilePath() { return filePath; }
}
