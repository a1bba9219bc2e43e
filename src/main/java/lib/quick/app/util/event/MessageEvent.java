/*
 * An immutable event that carries one int position, whose meaning the class comment defines.
 */
package lib.quick.app.util.event;

/**
 * 通知已读事件：position 为行号，-1 全部已读，-2 重新加载
 */
public class MessageEvent {
    public final int position;

    public MessageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
