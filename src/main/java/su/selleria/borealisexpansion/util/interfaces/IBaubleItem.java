/*
 * Supplies default Baubles hooks that track which entity wears a stack by storing that entity's
 * hashCode as an int in the stack's NBT. When the hook sees a different wearer, it calls
 * onOwnerChanged. Equipping records the wearer and always fires onOwnerChanged. Each worn tick
 * compares the stored value with the current wearer and fires the hook only on a mismatch. The
 * interface also keeps a per-stack UUID in NBT as two longs, which is created on first request and
 * reused afterwards.
 */
package su.selleria.borealisexpansion.util.interfaces;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface IBaubleItem<T extends Item & IBauble> extends IBauble {

	/**
	 * The three keys are shared NBT names, so renaming one orphans the data already saved on
	 * existing stacks.
	 */
	String PLAYER_HASHCODE_KEY = "playerHashcode";
	String BAUBLE_UUID_MOST_KEY = "baubleUUIDMost";
	String BAUBLE_UUID_LEAST_KEY = "baubleUUIDLeast";

	BaubleType getBaubleType(ItemStack itemStack);

	/**
	 * Unchecked cast: it only holds when the implementing class really extends Item, as the bound
	 * on T expects.
	 */
	default T asItem() {
		return (T) this;
	}


	/**
	 * onOwnerChanged runs before the new hash is written, so the hook can still read the previous
	 * wearer's value through getPlayerHashcode. A stack with no stored hash reads 0, so its first
	 * worn tick fires the hook unless the wearer's hashCode is also 0.
	 */
	default void onWornTick(ItemStack itemStack, EntityLivingBase entityPlayer) {
		if (entityPlayer != null && getPlayerHashcode(itemStack) != entityPlayer.hashCode()) {
			onOwnerChanged(itemStack, entityPlayer);
			setPlayerHashcode(itemStack, entityPlayer.hashCode());
		}
	}
	/**
	 * The hash is stored before the hook runs, so the hook sees the new wearer. The hook fires
	 * even when the entity is null, and in that case the hash is left unchanged.
	 */
	default void onEquipped(ItemStack itemStack, EntityLivingBase entityLivingBase) {
		if (entityLivingBase != null) {
			setPlayerHashcode(itemStack, entityLivingBase.hashCode());
		}
		onOwnerChanged(itemStack, entityLivingBase);
	}

	default void onUnequipped(ItemStack itemStack, EntityLivingBase entityLivingBase) {

	}

	default boolean canEquip(ItemStack itemStack, EntityLivingBase entityLivingBase) {
		return true;
	}

	default boolean canUnequip(ItemStack itemStack, EntityLivingBase entityLivingBase) {
		return true;
	}

	/**
	 * Returns false, so Baubles does not auto-sync the stack to clients unless an implementer
	 * overrides this.
	 */
	default boolean willAutoSync(ItemStack itemStack, EntityLivingBase player)
	{
		return false;
	}

	default void onOwnerChanged(ItemStack stack, EntityLivingBase player) {

	}

	/**
	 * Type id 3 is the NBT int tag. A missing tag, a missing key, or a key stored as another type
	 * all yield 0, the same value as "no owner".
	 */
	default int getPlayerHashcode(ItemStack stack)
	{
		NBTTagCompound nbt = stack.func_77978_p(); // getTagCompound
		if(nbt == null)
		{
			return 0;
		} else if(!nbt.func_150297_b(PLAYER_HASHCODE_KEY, 3)) // hasKey PLAYER_HASHCODE_KEY (int)
		{
			return 0;
		} else return nbt.func_74762_e(PLAYER_HASHCODE_KEY); // getInteger PLAYER_HASHCODE_KEY
	}

	/**
	 * Attaches a new compound when the stack has none, so the write is never lost on a tag-less
	 * stack.
	 */
	default void setPlayerHashcode(ItemStack stack, int hashcode)
	{
		NBTTagCompound nbt = stack.func_77978_p();
		if(nbt == null)
		{
			nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
		}
		nbt.func_74768_a(PLAYER_HASHCODE_KEY, hashcode);
	}

	/**
	 * Returns the UUID stored in the stack, or creates one and stores it first. The value persists
	 * with the stack's NBT, so copies of the stack carry the same id.
	 */
	default UUID getOrCreateBaubleUUID(ItemStack stack) {
		// getTagCompound
		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt == null) {
			nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
		}
		// Type id 4 is the NBT long tag. If either half is missing or has the wrong type, a fresh
		// UUID overwrites both halves, so a stack that holds only the most-significant half gets a
		// brand-new id.
		if (!nbt.func_150297_b(BAUBLE_UUID_MOST_KEY, 4) || !nbt.func_150297_b(BAUBLE_UUID_LEAST_KEY, 4)) { // hasKey most and least (long)
			UUID newId = UUID.randomUUID();
			nbt.func_74772_a(BAUBLE_UUID_MOST_KEY, newId.getMostSignificantBits()); // setLong BAUBLE_UUID_MOST_KEY
			nbt.func_74772_a(BAUBLE_UUID_LEAST_KEY, newId.getLeastSignificantBits()); // setLong BAUBLE_UUID_LEAST_KEY
			return newId;
		} else {
			long most = nbt.func_74763_f(BAUBLE_UUID_MOST_KEY); // getLong BAUBLE_UUID_MOST_KEY
			long least = nbt.func_74763_f(BAUBLE_UUID_LEAST_KEY); // getLong BAUBLE_UUID_LEAST_KEY
			return new UUID(most, least);
		}
	}



}
