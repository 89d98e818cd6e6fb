// Stand-in for the common type of the host's worlds that Converter accepts.
package unnamed;

public interface WorldBase {
}
