// Stand-in for Minecraft's ItemStack: item, size, damage and tag; real copy, split, equality and NBT round trip.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public final class ItemStack {
	public int field_77994_a;
	private Item item;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(Block block) {
		this(block, 1);
	}

	public ItemStack(Block block, int size) {
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage) {
		this(Item.func_150898_a(block), size, damage);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77952_i() {
		return damage;
	}

	public int func_77960_j() {
		return damage;
	}

	public void func_77964_b(int damage) {
		this.damage = damage;
	}

	public int func_77976_d() {
		return item.field_77777_bU;
	}

	public boolean func_77985_e() {
		return func_77976_d() > 1 && !(item.func_77645_m() && damage > 0);
	}

	public boolean func_77981_g() {
		return item.hasSubtypes;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if (tag != null) copy.tag = (NBTTagCompound) tag.copy();
		return copy;
	}

	public static ItemStack func_77944_b(ItemStack stack) {
		return stack == null ? null : stack.func_77946_l();
	}

	public ItemStack func_77979_a(int count) {
		ItemStack part = new ItemStack(item, count, damage);
		if (tag != null) part.tag = (NBTTagCompound) tag.copy();
		field_77994_a -= count;
		return part;
	}

	/** Wears the stack by amount; past its maximum damage one item of the stack breaks. */
	public void func_77972_a(int amount, EntityLivingBase entity) {
		// The entity is ignored here; Minecraft skips creative players, applies Unbreaking and
		// counts the break.
		if (!item.func_77645_m()) return;
		damage += amount;
		if (damage > item.maxDamage) {
			field_77994_a--;
			damage = 0;
		}
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74778_a("id", item == null || item.registryName == null ? "" : item.registryName);
		// Count and Damage are stored as ints here; Minecraft writes a byte and a short.
		nbt.func_74768_a("Count", field_77994_a);
		nbt.func_74768_a("Damage", damage);
		if (tag != null) nbt.func_74782_a("tag", tag.copy());
		return nbt;
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt) {
		Item item = Item.byName(nbt.func_74779_i("id"));
		if (item == null) return null;
		ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"));
		if (nbt.func_74764_b("tag")) stack.tag = (NBTTagCompound) nbt.func_74781_a("tag").copy();
		return stack;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a == null || b == null) return a == b;
		return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b) {
		if (a == null || b == null) return a == b;
		return a.field_77994_a == b.field_77994_a && a.item == b.item && a.damage == b.damage && func_77970_a(a, b);
	}

	public String func_77977_a() {
		return item.func_77667_c(this);
	}

	public String func_82833_r() {
		// A custom name in the tag is ignored here; Minecraft shows it in place of the translated
		// name.
		return StatCollector.func_74838_a(func_77977_a() + ".name").trim();
	}

	@Override
	public String toString() {
		return field_77994_a + "x" + (item == null ? "nothing" : func_77977_a()) + "@" + damage;
	}
}
