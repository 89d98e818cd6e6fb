package zalrano.util.obb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OBBTest {
	private static final double EPS = 1e-9;

	private static void assertVec(double x, double y, double z, Vec3d vec) {
		assertEquals(x, vec.getX(), EPS);
		assertEquals(y, vec.getY(), EPS);
		assertEquals(z, vec.getZ(), EPS);
	}

	/** A box over (bl, bh), then turned about z around its centre. */
	private static OBB box(Vec3d bl, Vec3d bh, double degrees) {
		Matrix4x4d m = new Matrix4x4d(true);
		OBB box = new OBB(m, bl, bh);
		// The turn comes after the box is built, and the box is expected to follow it.
		m.rotate(degrees, 0, 0, 1);
		return box;
	}

	/** 4 x 2 x 2 around (10,0,0), turned a quarter: x 9..11, y -2..2, z -1..1. */
	private static OBB turned() {
		return box(new Vec3d(8, -1, -1), new Vec3d(12, 1, 1), 90);
	}

	@Test
	public void rotationKeepsTheOtherAxesAndTheTranslation() {
		Matrix4x4d m = new Matrix4x4d(true);
		m.translate(new Vec3d(1, 2, 3));
		Vec3d point = new Vec3d(1, 0, 5);
		// a quarter turn about z takes local x to -y, then the translation applies
		assertVec(1, 1, 8, Matrix4x4d.multiply(m.rotated(90, 0, 0, 1), point));
		// rotate turns m in place and must give the same result as rotated.
		m.rotate(90, 0, 0, 1);
		assertVec(1, 1, 8, Matrix4x4d.multiply(m, point));
	}

	@Test
	public void pointsAndSpheresAgainstATurnedBox() {
		OBB box = turned();
		assertVec(10, 0, 0, box.getCenter());
		assertTrue(box.isPointInBox(new Vec3d(10, 1.5, 0.5)));
		// x 11.5 is past the turned box's face at 11.
		assertFalse(box.isPointInBox(new Vec3d(11.5, 0, 0)));
		assertFalse(box.isPointInBox(new Vec3d(10, 0, 1.5)));
		// Radius 1 from x 12.5 reaches only 11.5, short of the face at 11; radius 2 reaches 10.5.
		assertFalse(box.isSphereInBox(new Vec3d(12.5, 0, 0), 1));
		assertTrue(box.isSphereInBox(new Vec3d(12.5, 0, 0), 2));
	}

	@Test
	public void boxesOverlapOnlyWhenNoAxisSeparatesThem() {
		OBB box = turned();
		// This box starts at x 11.5, past the face at 11.
		assertFalse(box.isBoxInBox(box(new Vec3d(11.5, -1, -1), new Vec3d(13.5, 1, 1), 0)));
		// a diamond off the corner (11,2): its bounds overlap the box, its face does not
		assertFalse(box.isBoxInBox(box(new Vec3d(11, 2, -1), new Vec3d(13, 4, 1), 45)));
		// This diamond, centred at (11.5, 2.5), reaches past the corner (11, 2): its near face
		// lies at x + y of about 12.59, below 13.
		assertTrue(box.isBoxInBox(box(new Vec3d(10.5, 1.5, -1), new Vec3d(12.5, 3.5, 1), 45)));
	}

	@Test
	public void linesAndPlanesAgainstATurnedBox() {
		OBB box = turned();
		assertTrue(box.isLineInBox(new Vec3d(12, 1.5, 0), new Vec3d(8, 1.5, 0)));
		// y 2.5 lies outside the box's y range of -2 to 2.
		assertFalse(box.isLineInBox(new Vec3d(12, 2.5, 0), new Vec3d(8, 2.5, 0)));
		// passes the corner (11,2) outside, though its bounds overlap the box
		assertFalse(box.isLineInBox(new Vec3d(11.8, 1, 0), new Vec3d(10.8, 3, 0)));
		// The box lies wholly at x up to 11, short of the plane at 11.5; the plane at 10.5 cuts
		// through it.
		assertTrue(box.boxOutsidePlane(new Vec3d(1, 0, 0), new Vec3d(11.5, 0, 0)));
		assertFalse(box.boxOutsidePlane(new Vec3d(1, 0, 0), new Vec3d(10.5, 0, 0)));
	}
}
