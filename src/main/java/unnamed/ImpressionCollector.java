package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Collects the geometry of views for ad impression measurement.
 */
public interface ImpressionCollector {

    /**
     * Receives what a collector reports.
     */
    interface ImpressionListener {
    }

    JSONObject emptyJson(View view);

    void reportRootViews(View view, JSONObject jsonObject, ImpressionListener impressionListener, boolean flag);
}
