/*
 * Checks that cloneInsnList copies an ASM instruction list node by node, giving each label a fresh
 * LabelNode and recording original-to-clone pairs in the map it is given. It also checks that
 * areNodesEquivelent compares nodes by opcode and operands. With a map, a label matches only its
 * own mapped clone; with null, the unrelated labels here are accepted. The last argument maps
 * local-variable slots of the first node to the second, and stringEqual treats null and "" as
 * equal.
 */
package zalrano.seasons.wpml.asm.biome;

import static org.junit.Assert.*;
import static org.objectweb.asm.Opcodes.*;
import static zalrano.seasons.wpml.asm.biome.Experimental.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.objectweb.asm.tree.*;

public class ExperimentalTest {
	@Test
	public void clonesAndComparesInstructions(){
		// start and end become entries 0 and 7 of the list, which the asserts on copy.get(0) and
		// copy.get(7) rely on.
		LabelNode start=new LabelNode(), end=new LabelNode();
		InsnList list=new InsnList();
		list.add(start);
		list.add(new LineNumberNode(7, start));
		list.add(new FrameNode(F_SAME, 0, null, 0, null));
		list.add(new JumpInsnNode(IFEQ, end));
		list.add(new IincInsnNode(1, 2));
		list.add(new FieldInsnNode(GETSTATIC, "a/B", "c", "I"));
		list.add(new IntInsnNode(BIPUSH, 5));
		list.add(end);
		list.add(new InsnNode(RETURN));
		Map<LabelNode, LabelNode> labels=new HashMap<LabelNode, LabelNode>();
		// labels is passed empty and cloneInsnList fills it, mapping each original LabelNode to
		// its clone; the asserts below read it back.
		InsnList copy=cloneInsnList(list, labels);

		assertEquals(list.size(), copy.size());
		assertNotSame(start, labels.get(start));
		// The clone wraps a new asm Label too, not just a new LabelNode.
		assertNotSame(start.getLabel(), labels.get(start).getLabel());
		assertSame(labels.get(start), copy.get(0));
		assertSame(labels.get(end), copy.get(7));
		// References inside cloned nodes, a line number's start and a jump's target, point at the
		// cloned labels rather than the originals.
		assertSame(labels.get(start), ((LineNumberNode)copy.get(1)).start);
		assertSame(labels.get(end), ((JumpInsnNode)copy.get(3)).label);
		for(int i=0;i<list.size();i++){
			assertNotSame(list.get(i), copy.get(i));
			// The same map is passed so each original label matches only its own clone.
			assertTrue(list.get(i).toString(), areNodesEquivelent(list.get(i), copy.get(i), labels, null));
		}

		assertFalse(areNodesEquivelent(new InsnNode(RETURN), new IntInsnNode(BIPUSH, 5), null, null));
		assertFalse(areNodesEquivelent(new InsnNode(RETURN), new InsnNode(IRETURN), null, null));
		assertFalse(areNodesEquivelent(new IntInsnNode(BIPUSH, 5), new IntInsnNode(BIPUSH, 6), null, null));
		// A null descriptor and an empty one compare equal, matching stringEqual("", null) below.
		assertTrue(areNodesEquivelent(new FieldInsnNode(GETSTATIC, "a/B", "c", null), new FieldInsnNode(GETSTATIC, "a/B", "c", ""), null, null));
		assertFalse(areNodesEquivelent(list.get(5), new FieldInsnNode(GETSTATIC, "a/B", "d", "I"), null, null));
		// With the map, start must pair with its own clone, but copy.get(7) is the clone of end,
		// so this fails; without the map the same pair passes.
		assertFalse(areNodesEquivelent(list.get(0), copy.get(7), labels, null));
		assertTrue(areNodesEquivelent(list.get(0), copy.get(7), null, null));
		assertFalse(areNodesEquivelent(list.get(1), new LineNumberNode(7, new LabelNode()), labels, null));
		assertTrue(areNodesEquivelent(list.get(1), new LineNumberNode(7, new LabelNode()), null, null));
		// The jump targets end, whose mapped clone is copy.get(7), not copy.get(0).
		assertFalse(areNodesEquivelent(list.get(3), new JumpInsnNode(IFEQ, (LabelNode)copy.get(0)), labels, null));
		assertFalse(areNodesEquivelent(list.get(3), new JumpInsnNode(IFNE, end), null, null));
		// The map sends slot 1 of the first node to slot 3 of the second, so iinc 1 matches iinc 3
		// and no longer matches iinc 1.
		assertTrue(areNodesEquivelent(list.get(4), new IincInsnNode(3, 2), null, Collections.singletonMap(1, 3)));
		assertFalse(areNodesEquivelent(list.get(4), new IincInsnNode(1, 2), null, Collections.singletonMap(1, 3)));
		assertFalse(areNodesEquivelent(list.get(4), new IincInsnNode(1, 3), null, null));
		try{
			// LDC has no comparison case, so the test expects a RuntimeException instead of a
			// result.
			areNodesEquivelent(new LdcInsnNode("x"), new LdcInsnNode("x"), null, null);
			fail("LDC is not handled");
		}catch(RuntimeException expected){
		}

		// null equals null and "" equals null, but null differs from a non-empty string.
		assertTrue(stringEqual(null, null));
		assertFalse(stringEqual(null, "a"));
		assertTrue(stringEqual("", null));
		assertFalse(stringEqual("a", "b"));
	}
}
