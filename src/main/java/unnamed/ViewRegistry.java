package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The views tracked for impressions; instance is null until measurement starts.
 */
public class ViewRegistry {

    public static ViewRegistry instance;

    private final Collection<TrackedView> trackedViews = new ArrayList<TrackedView>();

    public Collection<TrackedView> getTrackedViews() {
        return trackedViews;
    }
}
