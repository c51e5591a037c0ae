/*
 * Rewrites the static initializer of one target class as it loads: transform filters by class name
 * and returns the untouched bytes on any Exception, while transformClass parses the class into a
 * tree, finds the old initializer by its double-array pattern and swaps in a newly emitted one.
 * The cfg values are read during that transform and baked into the bytecode as constants, so later
 * changes to cfg do not reach the loaded class.
 */
package router.reborn.asm;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.MethodNode;

import router.reborn.cfg;

/**
 * Modify the Ender Quarry upgrade info
 *
 * <p/>
 * Replaces the static initializer of TileEntityEnderQuarry so that the
 * upgrade power multipliers are taken from the config.
 */
public class EnderQuarryTransformer implements IClassTransformer {

	/**
	 * Target names are matched against transformedName; the position found is passed on as the
	 * index.
	 */
	private static final String[] classBeingTransformed = { "com.rwtema.extrautils.tileentity.enderquarry.TileEntityEnderQuarry" };

	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		// Any Exception in lookup or rewriting falls back to the original bytes, so a failed patch
		// leaves the class unmodified rather than breaking loading.
		try{
			int index = Arrays.asList(classBeingTransformed).indexOf(
					transformedName);
			// Cheap prefix check that returns early for every class outside the target package.
			if(!transformedName.startsWith("com.rwtema"))
				return basicClass;
			return index == -1 ? basicClass : transformClass(index, basicClass);
		}catch(Exception e){
			return basicClass;
		}
	}

	private byte[] transformClass(int index, byte[] basicClass) {
		// When the flag is off the bytes are returned before any parsing, so the class is not
		// re-serialized at all.
		if(!cfg.enableEnderQuarryASM)
			return basicClass;
		System.out
				.println("RouterReborn: Overriding power ratio on EnderQuarry upgrades...");
		MethodNode orginal = null;
		ClassNode cnode = new ClassNode();
		ClassReader reader = new ClassReader(basicClass);
		// Flags 0 parse everything, including debug line numbers and frames.
		reader.accept(cnode, 0);
		AbstractInsnNode targetNode = null; 
		Iterator<MethodNode> methods = cnode.methods.iterator();

		// The loop leaves orginal pointing at the matched initializer only because it breaks as
		// soon as targetNode is set.
		while (methods.hasNext()) {
			orginal = methods.next();
			if (orginal.name.equals("<clinit>") && orginal.desc.equals("()V")) {
				// look for the double[] creation of powerMultipliers
				for (AbstractInsnNode instruction : orginal.instructions
						.toArray()) {
					if (instruction.getOpcode() == Opcodes.NEWARRAY) {
						// Operand 7 is T_DOUBLE; requiring ICONST_0 two instructions later matches
						// the NEWARRAY, DUP, ICONST_0 start of filling the array's first slot.
						if(((IntInsnNode) instruction).operand==7&&instruction.getNext().getNext().getOpcode()==Opcodes.ICONST_0){
							targetNode = instruction;
							break;
						}
					}
				}
				if (targetNode != null)
					break;
			}
		}
		// visitMethod appends a new MethodNode to cnode.methods, and the old initializer is
		// removed next, so the class keeps exactly one clinit.
		if(targetNode!=null){
				// write new <clinit> instead
				MethodVisitor mv = cnode.visitMethod(Opcodes.ACC_STATIC,
						"<clinit>", "()V", null, null);
				cnode.methods.remove(orginal);
				Label label0 = new Label();
				mv.visitLabel(label0);
				// Rebuilt initializer first reassigns rand, disableSelfChunkLoading, baseDrain and
				// hardnessDrain, since replacing clinit drops any field setup the old one did.
				mv.visitLineNumber(47, label0);
				mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/rwtema/extrautils/helper/XURandom", "getInstance", "()Lcom/rwtema/extrautils/helper/XURandom;", false);
				mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/rwtema/extrautils/tileentity/enderquarry/TileEntityEnderQuarry", "rand", "Ljava/util/Random;");
				Label label1 = new Label();
				mv.visitLabel(label1);
				mv.visitLineNumber(48, label1);
				mv.visitInsn(Opcodes.ICONST_0);
				mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/rwtema/extrautils/tileentity/enderquarry/TileEntityEnderQuarry", "disableSelfChunkLoading", "Z");
				Label label2 = new Label();
				mv.visitLabel(label2);
				mv.visitLineNumber(49, label2);
				mv.visitIntInsn(Opcodes.SIPUSH, 1800);
				mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/rwtema/extrautils/tileentity/enderquarry/TileEntityEnderQuarry", "baseDrain", "I");
				Label label3 = new Label();
				mv.visitLabel(label3);
				mv.visitLineNumber(50, label3);
				mv.visitLdcInsn(new Float("200.0"));
				mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/rwtema/extrautils/tileentity/enderquarry/TileEntityEnderQuarry", "hardnessDrain", "F");
				Label label4 = new Label();
				mv.visitLabel(label4);
				mv.visitLineNumber(744, label4);
				// Sixteen slots: index 0 is fixed at 1, indices 1 to 9 come from cfg, and 10 to 15
				// are left at zero with DCONST_0.
				mv.visitIntInsn(Opcodes.BIPUSH, 16);
				mv.visitIntInsn(Opcodes.NEWARRAY, Opcodes.T_DOUBLE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitInsn(Opcodes.ICONST_0);
				mv.visitLdcInsn(new Double("1"));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitInsn(Opcodes.ICONST_1);
				// Each store follows DUP, index, value, DASTORE so the array reference stays on
				// the stack for the next entry and for PUTSTATIC at the end.
				mv.visitLdcInsn(new Double(cfg.enderHole));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitInsn(Opcodes.ICONST_2);
				mv.visitLdcInsn(new Double(cfg.enderSilkTouch));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitInsn(Opcodes.ICONST_3);
				mv.visitLdcInsn(new Double(cfg.enderFortune1));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitInsn(Opcodes.ICONST_4);
				mv.visitLdcInsn(new Double(cfg.enderFortune2));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitInsn(Opcodes.ICONST_5);
				mv.visitLdcInsn(new Double(cfg.enderFortune3));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 6);
				mv.visitLdcInsn(new Double(cfg.enderSpeed1));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 7);
				mv.visitLdcInsn(new Double(cfg.enderSpeed2));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 8);
				mv.visitLdcInsn(new Double(cfg.enderSpeed3));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 9);
				mv.visitLdcInsn(new Double(cfg.enderPump));
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 10);
				mv.visitInsn(Opcodes.DCONST_0);
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 11);
				mv.visitInsn(Opcodes.DCONST_0);
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 12);
				mv.visitInsn(Opcodes.DCONST_0);
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 13);
				mv.visitInsn(Opcodes.DCONST_0);
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 14);
				mv.visitInsn(Opcodes.DCONST_0);
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitInsn(Opcodes.DUP);
				mv.visitIntInsn(Opcodes.BIPUSH, 15);
				mv.visitInsn(Opcodes.DCONST_0);
				mv.visitInsn(Opcodes.DASTORE);
				mv.visitFieldInsn(Opcodes.PUTSTATIC,
						"com/rwtema/extrautils/tileentity/enderquarry/TileEntityEnderQuarry",
						"powerMultipliers", "[D");
				mv.visitInsn(Opcodes.RETURN);
				// Stack peaks at 5 slots: array, its duplicate, index and a two-slot double;
				// COMPUTE_MAXS recomputes these anyway.
				mv.visitMaxs(5, 0);
				mv.visitEnd();
			System.out.println("RouterReborn: Transformation done...");
		}
		
		
		// The class is re-serialized even when no target was found, with frames and maxima
		// recomputed from the tree.
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES
				| ClassWriter.COMPUTE_MAXS);
		cnode.accept(writer);
		return writer.toByteArray();
	}
}
