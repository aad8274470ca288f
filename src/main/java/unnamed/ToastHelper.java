package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastHelper {

    public static final int DURATION = Toast.LENGTH_SHORT;

    /**
     * Type 1 is a success and shows on green; any other type is a warning and shows on red.
     */
    public static Toast makeToast(final Context context, final String message, final int duration, final int type) {
        final Toast toast = Toast.makeText(context, message, duration);
        final TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(32, 16, 32, 16);
        textView.setBackgroundColor(type == 1 ? 0xFF2E7D32 : 0xFFC62828);
        toast.setView(textView);
        return toast;
    }
}
