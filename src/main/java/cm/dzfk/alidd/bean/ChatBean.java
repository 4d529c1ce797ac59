package cm.dzfk.alidd.bean;

/**
 * One chat message. chat_from is "1" for the user's own messages.
 */
public class ChatBean {

    public String chat_from;
    public String headimg;
    public String username;
    public String message;

    public String getChat_from() {
        return chat_from;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }
}
