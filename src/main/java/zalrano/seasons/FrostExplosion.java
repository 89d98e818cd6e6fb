package zalrano.seasons;

import unnamed.abr;
import unnamed.abw;
import unnamed.aqz;
import unnamed.nn;

/**
 * The snowflake's explosion around an entity: it breaks no blocks, and the water it reaches
 * freezes to ice.
 */
public class FrostExplosion extends abr {
	public FrostExplosion(abw world, nn entity, float size) {
		super(world, entity, entity.u, entity.v, entity.w, size);
		this.b = false;
	}

	@Override
	public void a(boolean particles) {
		super.a(particles);
		for (int[] pos : this.h) {
			int id = this.world.a(pos[0], pos[1], pos[2]);
			// Only positions holding aqz.F or aqz.G are replaced with ice. Every other block is
			// left as it is.
			if (id == aqz.F.cF || id == aqz.G.cF) {
				this.world.c(pos[0], pos[1], pos[2], aqz.ice.cF);
			}
		}
	}
}
