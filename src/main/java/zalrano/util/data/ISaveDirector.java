/*
 * Chooses the file in which DataManager keeps each world's tag.
 */
package zalrano.util.data;

import java.io.File;

import unnamed.abw;

public interface ISaveDirector {
    public File getSaveLocation(abw world);
}
