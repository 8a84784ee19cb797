package london.secondscreen.ui;

import android.content.Intent;

/**
 * Implemented by content fragments that want the result of a shared-element return
 * (onActivityReenter), e.g. to scroll to the item the user ended on.
 */
public interface Reenter
{
    void onReenter(Intent data);
}
