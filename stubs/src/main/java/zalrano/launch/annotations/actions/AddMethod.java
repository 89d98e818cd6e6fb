// Stand-in for the WPML loader's AddMethod annotation: marks a method added to the host class.
package zalrano.launch.annotations.actions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AddMethod {
}
