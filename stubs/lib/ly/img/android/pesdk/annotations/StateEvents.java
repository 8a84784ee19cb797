/*
 * Stand-in for the photo editor SDK's annotation (not served by any registry here); no processor
 * reads it.
 */
package ly.img.android.pesdk.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface StateEvents {
}
