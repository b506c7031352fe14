// Stand-in for the baseline library's ViewInject (not served by any registry): marks a field
// that the activity fills with the view of the given id.
package com.android.baseline.framework.ui.activity.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int value();
}
