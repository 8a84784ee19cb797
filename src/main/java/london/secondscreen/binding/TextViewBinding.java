/*
 * Carries only annotations that let layouts set "onEditorAction" and "selected" on any TextView,
 * mapped straight to setOnEditorActionListener and setSelected.
 */
package london.secondscreen.binding;

import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.widget.TextView;

@BindingMethods({
        @BindingMethod(type = TextView.class, attribute = "onEditorAction",
                method = "setOnEditorActionListener"),
        @BindingMethod(type = TextView.class, attribute = "selected", method = "setSelected")
})
public class TextViewBinding {

}
