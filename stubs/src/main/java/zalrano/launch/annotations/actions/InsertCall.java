// Stand-in for the WPML loader's InsertCall annotation: a call to this method inserted into another.
package zalrano.launch.annotations.actions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InsertCall {
	String at();
	String params();
	String name();
	Place where();

	enum Place { Start, End }
}
