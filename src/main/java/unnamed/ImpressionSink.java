package unnamed;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gathers reported views as entries of a json's "childViews" array.
 */
public class ImpressionSink implements ImpressionCollector.ImpressionListener {

    /**
     * Appends the collector's json for the view to json's "childViews", creating the array first.
     */
    public void processView(final View view, final ImpressionCollector collector, final JSONObject json) {
        try {
            if (!json.has("childViews")) {
                json.put("childViews", new JSONArray());
            }
            json.getJSONArray("childViews").put(collector.emptyJson(view));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
