// Stand-in for a holder of a world's vector pool.
package unnamed;

public class PoolHolder {
	public VecPool vecPool = new VecPool();
}
