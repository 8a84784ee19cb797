/*
 * An empty AppGlideModule marked @GlideModule, so Glide's annotation processor generates the
 * app-level API with default settings.
 */
package london.secondscreen.ui;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule
{
}
