/*
 * Holds the list of message types; each gives an id, a display name and an icon, all strings.
 * Fields have getters only and stay null or 0 until filled.
 */
package cm.dzfk.alidd.model;

import java.util.List;

/**
 * Message types; data is a top-level array.
 */
public class XY_message_model {

    int error;
    List<XY_message_model1> data;

    public int getError() {
        return error;
    }

    public List<XY_message_model1> getData() {
        return data;
    }

    /**
     * One message type.
     */
    public class XY_message_model1 {
        String type_id;
        String type_name;
        String type_icon;

        /**
         * Kept as a string even when numeric, so compare with equals, not ==.
         */
        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_icon() {
            return type_icon;
        }
    }
}
