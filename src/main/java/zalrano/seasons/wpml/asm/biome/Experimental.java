/*
 * Helpers for copying and comparing ASM instruction lists. cloneInsnList first fills the given map
 * with a fresh LabelNode for each label in the list. cloneInsnListActual then clones every node
 * through that map, so jumps and line numbers in the copy point at the new labels.
 * areNodesEquivelent compares two nodes of the same class kind by kind, using a label map and a
 * local-variable map to match renamed labels and slots; several kinds throw. replaceAll throws
 * UnsupportedOperationException whenever it is called.
 */
package zalrano.seasons.wpml.asm.biome;

import java.util.Iterator;
import java.util.Map;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.IincInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.LookupSwitchInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MultiANewArrayInsnNode;
import org.objectweb.asm.tree.TableSwitchInsnNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class Experimental {
	/**
	 * The map must be mutable; a list with labels L1 and L2 leaves it holding L1→L1' and L2→L2',
	 * which the caller can reuse to relate the two copies.
	 */
	public static InsnList cloneInsnList(InsnList list, Map<LabelNode, LabelNode> map){
		Iterator<AbstractInsnNode> iter=list.iterator();
		while(iter.hasNext()){
			AbstractInsnNode next=iter.next();
			if(next instanceof LabelNode){
				map.put( (LabelNode)next, new LabelNode() );
			}
		}
		return cloneInsnListActual(list, map);
	}
	/**
	 * Every label the list uses must already be a key in labels, since each node's clone looks its
	 * labels up there; call cloneInsnList unless the map is prepared.
	 */
	public static InsnList cloneInsnListActual(InsnList list, Map<LabelNode, LabelNode> labels){
		InsnList ret=new InsnList();
		Iterator<AbstractInsnNode> iter=list.iterator();
		while(iter.hasNext()){
			AbstractInsnNode next=iter.next();
			ret.add(next.clone(labels));
		}
		return ret;
	}
	public static InsnList replaceAll(InsnList from, InsnList being, InsnList with){
		throw new UnsupportedOperationException();
	}
	public static boolean areNodesEquivelent(AbstractInsnNode node1, AbstractInsnNode node2, Map<LabelNode, LabelNode> labels, Map<Integer, Integer> localVars){
		// Nodes of different classes never match, such as an InsnNode against a VarInsnNode.
		if(!node1.getClass().equals(node2.getClass())){
			return false;
		}
		if(node1 instanceof FieldInsnNode){
			FieldInsnNode nodea=(FieldInsnNode)node1;
			FieldInsnNode nodeb=(FieldInsnNode)node2;
			// owner, name and desc go through stringEqual, so null and "" count as equal.
			return nodea.getOpcode()==nodeb.getOpcode()&&
					stringEqual(nodea.desc, nodeb.desc)&&
					stringEqual(nodea.name, nodeb.name)&&
					stringEqual(nodea.owner, nodeb.owner);
		}else if(node1 instanceof FrameNode){
			// Frames always match, whatever their contents.
			return true;
		}else if(node1 instanceof IincInsnNode){
			IincInsnNode nodea=(IincInsnNode)node1;
			IincInsnNode nodeb=(IincInsnNode)node2;
			if(nodea.incr==nodeb.incr){
				// localVars maps node1's slot to the slot expected in node2, so {3→5} lets iinc
				// 3,1 match iinc 5,1; the Integer is unboxed for the numeric compare, and without
				// an entry the slots must be equal.
				if(localVars!=null && localVars.containsKey(nodea.var)){
					return localVars.get(nodea.var)==nodeb.var;
				}else{
					return nodea.var==nodeb.var;
				}
			}else{
				return false;
			}
		}else if(node1 instanceof InsnNode){
			return node1.getOpcode() == node2.getOpcode();
		}else if(node1 instanceof IntInsnNode){
			return node1.getOpcode()==node2.getOpcode() &&
					((IntInsnNode)node1).operand==((IntInsnNode)node2).operand;
		}else if(node1 instanceof InvokeDynamicInsnNode){
			throw new RuntimeException();
		}else if(node1 instanceof JumpInsnNode){
			if(node1.getOpcode()!=node2.getOpcode()){
				return false;
			}else{
				LabelNode nodea=((JumpInsnNode)node1).label;
				LabelNode nodeb=((JumpInsnNode)node2).label;
				// With no label map, jump targets are ignored; otherwise node2's target must be
				// the very LabelNode mapped from node1's.
				if(labels==null){
					return true;
				}else{
					return labels.get(nodea)==nodeb;
				}
			}
		}else if(node1 instanceof LabelNode){
			LabelNode nodea=(LabelNode)node1;
			LabelNode nodeb=(LabelNode)node2;
			if(labels==null){
				return true;
			}else{
				return labels.get(nodea)==nodeb;
			}
		}else if(node1 instanceof LdcInsnNode){
			throw new RuntimeException();
		}else if(node1 instanceof LineNumberNode){
			LineNumberNode nodea=(LineNumberNode)node1;
			LineNumberNode nodeb=(LineNumberNode)node2;
			if(labels==null){
				return true;
			}else{
				// Only the start labels are compared, not the line values, so with no label map
				// any two line number nodes match.
				return labels.get(nodea.start)==nodeb.start;
			}
		}else if(node1 instanceof LookupSwitchInsnNode||
				node1 instanceof MethodInsnNode||
				node1 instanceof MultiANewArrayInsnNode||
				node1 instanceof TableSwitchInsnNode||
				node1 instanceof TypeInsnNode||
				node1 instanceof VarInsnNode){
			
		}
		// Reached by the kinds grouped just above and by any kind not handled earlier.
		throw new RuntimeException();
	}
	/**
	 * A null string matches null or "", so stringEqual(null, "") is true but stringEqual("a",
	 * null) is false.
	 */
	public static boolean stringEqual(String s1,String s2){
		if(s1==null){
			if(s2==null){
				return true;
			}else{
				return s2.isEmpty();
			}
		}else if(s2==null){
			return s1.isEmpty();
		}else{
			return s1.equals(s2);
		}
	}
	
}
