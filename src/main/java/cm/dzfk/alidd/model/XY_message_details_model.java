/*
 * Holds one page of messages: an error code and a data object whose list gives each message's
 * title, body and creation time. Every field is read-only and stays null or 0 until filled.
 */
package cm.dzfk.alidd.model;

import java.util.List;

/**
 * One page of messages of a type.
 */
public class XY_message_details_model {

    int error;
    XY_message_model1 data;

    public int getError() {
        return error;
    }

    public XY_message_model1 getData() {
        return data;
    }

    /**
     * The list of messages.
     */
    public class XY_message_model1 {
        List<XY_message_model2> list;

        public List<XY_message_model2> getList() {
            return list;
        }
    }

    /**
     * One message.
     */
    public class XY_message_model2 {
        String title;
        String message;
        /**
         * Unix seconds.
         */
        String create_time;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        /**
         * A string of seconds; for java.util.Date parse it with Long.parseLong and multiply by
         * 1000, e.g. "60" gives 60000 ms.
         */
        public String getCreate_time() {
            return create_time;
        }
    }
}
