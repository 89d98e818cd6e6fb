// Stand-in for the WPML loader's ReplaceMethod annotation: marks a method that replaces the host's.
package zalrano.launch.annotations.actions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReplaceMethod {
}
