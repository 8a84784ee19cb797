/*
 * Plain holder for app-wide settings, with the lineup start hour defaulting to 6 and read-only
 * mode off.
 */
package london.secondscreen.model;

import java.util.List;
import java.util.Set;

public class AppSettings {

    public List<AppMenu> menuConfig;
    public int lineupStartHour = 6;
    public boolean readOnly = false;
    public boolean adsActive;
    public String googleClientId;
    public Set<String> stickers;
}
