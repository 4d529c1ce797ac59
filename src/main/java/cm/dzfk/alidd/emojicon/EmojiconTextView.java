package cm.dzfk.alidd.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A chat message; emoji in it are shown as the plain text they arrive as.
 */
public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a chat message that may contain emoji. */
    public void InsertEmoji(String text) {
        setText(text);
    }
}
