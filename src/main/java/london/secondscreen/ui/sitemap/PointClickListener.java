package london.secondscreen.ui.sitemap;

import london.secondscreen.model.MapPoint;

/**
 * Clicks on a map point's card (map_point_layout): its image opens the point's link, the
 * directions button the route to it.
 */
public interface PointClickListener {
    void onPointClick(MapPoint point);
    void onDirectionsClick(MapPoint point);
}
