package london.secondscreen.viewmodel.sitemap;

import java.util.List;

import london.secondscreen.model.MapItem;
import london.secondscreen.viewmodel.IView;

/**
 * Screen of MapFragmentViewModel: the map list (MapsFragment) or a single map (MapFragment, which
 * shows the first item).
 */
public interface MapFragmentView extends IView {
    void showProgress(boolean show);
    void setMaps(List<MapItem> items);
}
