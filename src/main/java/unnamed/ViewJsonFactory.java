/*
 * Builds a view's geometry json from four integers, under the keys x, y, width and height.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewJsonFactory {

    /**
     * A view's geometry as json: x, y, width and height.
     */
    public static JSONObject create(final int x, final int y, final int width, final int height) {
        final JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // If a JSONException is thrown, the partly filled object is still returned rather than
        // null.
        return json;
    }
}
