package london.secondscreen.viewmodel.sitemap;

import london.secondscreen.viewmodel.IView;

/**
 * Screen of SitemapFragmentViewModel: shows the site map image of the given URL.
 */
public interface SitemapFragmentView extends IView {
    void showProgress(boolean show);
    void setImage(String imageUrl);
}
